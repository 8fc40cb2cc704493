/*
 * AppController keeps five untyped slots (context, helper, items, callbacks, cache), and each
 * constructor gives them a different meaning; every method casts them back, so it must only be
 * called on an instance built by the matching constructor. One role binds a photo's source line
 * into a TextView. Another builds the level dialog: it adds one chained row per level, fills each
 * row from the level's threshold and reward, persists newly reached unlocks, and hands threshold
 * marks to the progress view. The static execute turns an annotated request object into a signed
 * HTTP request, sends it through the client's dispatcher, and records success or failure with the
 * client's tracker.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import carsettings.CarWidgetRepository;
import carwidget.CarWidget;
import carwidget.DrawLayerFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import level.LevelFeature;
import navigation.ProfileRouter;
import ru.mibevia.numbers.core.ui.layer.LayerView;
import ru.mibevia.numbers.gameinfo.ui.levels.progress.LevelProgressView;
import ru.mibevia.numbers.profile.gamification.data.UserLevel;
import ru.mibevia.numbers.profile.personalization.CarWidgetController;
import android.text.TextUtils;
import android.widget.TextView;

import com.norlavia.android.httpbox.annotation.DELETE;
import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Multipart;
import com.norlavia.android.httpbox.annotation.PATCH;
import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.PUT;
import com.norlavia.android.httpbox.exception.HttpException;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AppController implements AppStartup {
	/**
	 * The slots are typed Object because each constructor stores different kinds of values in
	 * them; the casts in each method rely on that pairing.
	 */
	public static AppController instance;
	public Object context;
	public Object cache;
	public Object items;
	public Object callbacks;
	public Object helper;

	/**
	 * The arguments are stored out of order: the second goes to helper, the third to items, the
	 * fourth to callbacks and the fifth to cache.
	 */
	public AppController(Object first, Object second, Object third, Object fourth, Object fifth) {
		context = first;
		helper = second;
		cache = fifth;
		callbacks = fourth;
		items = third;
	}

	/**
	 * The detail screen's source line (context the TextView, helper the default text, items the
	 * placeholder): the photo's source, or the default text when it has none.
	 */
	public void bindSourceText(int number, String newText) {
		// Example: with number 1 and empty text, the view shows helper; with number 3, empty text
		// and items "x", it shows "x".
		TextView view = (TextView) this.context;
		if (TextUtils.isEmpty(newText)) {
			// With empty text, numbers above 1 fall back to the placeholder if it is non-null.
			// Otherwise they use the default text.
			if (number <= 1 || (newText = (String) this.items) == null) {
				newText = (String) this.helper;
			}
			view.setText(newText);
			// Clearing the background and the listener matters when the same view earlier showed a
			// non-empty source, which set both.
			view.setBackgroundResource(0);
			view.setOnLongClickListener(null);
		} else {
			// The prefix is added only when a default text is set. Non-empty text also gets a
			// background and a long-click handler that copies it.
			view.setText(this.helper == null ? newText : TextUtils.concat("\u0418\u0441\u0442\u043e\u0447\u043d\u0438\u043a: ",
					newText));
			view.setBackgroundResource(2131165663);
			// The handler receives the raw text, without the prefix.
			view.setOnLongClickListener(new LongClickHandler(this, 1, newText));
		}
	}

	/**
	 * The level dialog (GameInfoDialog): one row per level under the progress bar, each telling its
	 * photo count and reward; a reached reward row opens its picker (colour or frame).
	 */
	public AppController(Context context, CarWidgetRepository previewSource, PlateStorageHolder levelsState, DrawLayerFactory previewLoader,
						 ValueHolder photoStats, MultiRoleHolder layout, LifecycleOwner host, ProfileRouter navigator) {
		// Each getClass() call throws a NullPointerException when its argument is null; layout and
		// host are not checked.
		context.getClass();
		previewSource.getClass();
		levelsState.getClass();
		previewLoader.getClass();
		photoStats.getClass();
		navigator.getClass();
		this.context = context;
		this.helper = previewSource;
		this.items = levelsState;
		this.callbacks = previewLoader;
		this.cache = host;
		// The third element of levelsState is the level list, and its size sets both the number of
		// rows created and the number of progress marks.
		List levels = (List) levelsState.third;
		int levelCount = levels.size();
		View firstView = layout.createItemView();
		// The first row is anchored with chainedParams(0, 0); each later row takes the id of the
		// row added just before it.
		firstView.setLayoutParams(MultiRoleHolder.chainedParams(0, 0));
		int previousId = View.generateViewId();
		firstView.setId(previousId);
		ViewGroup container = (ConstraintLayout) layout.secondary;
		container.addView(firstView);
		// Each following row is chained below the previously added one
		for (int i = 1; i < levelCount; i++) {
			View itemView = layout.createItemView();
			itemView.setLayoutParams(MultiRoleHolder.chainedParams(previousId, i));
			previousId = View.generateViewId();
			itemView.setId(previousId);
			container.addView(itemView);
		}
		// Rows are read by index, so layout.quaternary must hold at least one row per level.
		LinkedList rows = (LinkedList) layout.quaternary;
		int rowCount = levels.size();
		for (int i = 0; i < rowCount; i++) {
			UserLevel level = (UserLevel) levels.get(i);
			LevelItemViews row = (LevelItemViews) rows.get(i);
			LevelFeature reward = level.getFeature();
			int threshold = level.getMinPhotosCount();
			PlateStorageHolder state = (PlateStorageHolder) this.items;
			FileHelper flags = (FileHelper) state.second;
			// Example: with a threshold of 10 and 12 photos, the level counts as reached.
			boolean reached = threshold <= ((ValueHolder) state.first).value.getPhotosCount();
			// Reaching a reward level stores its unlock flag, so the reward stays available later
			// even if the photo count falls below the threshold.
			if (reached) {
				LevelFeature unlocked = level.getFeature();
				if (unlocked != null) {
					switch (unlocked) {
						case COLOR:
							((BooleanPref) flags.colorUnlocked).set(Boolean.TRUE);
							break;
						case FRAME:
							((BooleanPref) flags.frameUnlocked).set(Boolean.TRUE);
							break;
						default:
							ErrorSink.unexpectedBranch();
							throw null;
					}
				}
			}
			boolean available;
			// An unreached level is available only if its reward flag was stored earlier; a level
			// without a reward is unavailable until it is reached.
			if (!reached) {
				boolean unlockedBefore;
				if (reward != null) {
					FileHelper currentFlags = (FileHelper) ((PlateStorageHolder) this.items).second;
					switch (reward) {
						case COLOR: {
							BooleanPref colorPreference = (BooleanPref) currentFlags.colorUnlocked;
							Object value = colorPreference.read(colorPreference.key);
							// A null stored value makes this throw rather than be treated as
							// false.
							value.getClass();
							unlockedBefore = (Boolean) value;
							break;
						}
						case FRAME: {
							BooleanPref framePreference = (BooleanPref) currentFlags.frameUnlocked;
							Object value = framePreference.read(framePreference.key);
							value.getClass();
							unlockedBefore = (Boolean) value;
							break;
						}
						default:
							ErrorSink.unexpectedBranch();
							throw null;
					}
				} else {
					unlockedBefore = false;
				}
				available = unlockedBefore;
			} else {
				available = true;
			}
			String title = level.getName();
			// When there are at least two levels, the first row shows the second level's threshold
			// through TextFormat.wrap; every other row shows its own threshold with the suffix.
			// Example: with thresholds 0, 10 and 50, row 0 shows the wrapped 10 and row 2 shows
			// 50.
			String countText = i == 0 && levels.size() >= 2
					? TextFormat.wrap(((UserLevel) levels.get(1)).getMinPhotosCount(), "\u0414\u043e ", " \u0444\u043e\u0442\u043e")
					: threshold + " \u0444\u043e\u0442\u043e";
			String description = level.getDescription();
			row.getClass();
			View actionView = row.actionView;
			CarWidget preview = row.previewBinding;
			LayerView layerView = preview.layerView;
			row.titleView.setText(title);
			row.countView.setText(countText);
			row.descriptionView.setText(description);
			// An unavailable row is drawn at half alpha, its lock view is shown (0 is VISIBLE, 8
			// is GONE) and its action view is hidden.
			layerView.setAlpha(available ? 1.0F : 0.5F);
			row.lockView.setVisibility(available ? 8 : 0);
			if (!available) {
				actionView.setVisibility(View.GONE);
			}
			Context appContext = (Context) this.context;
			if (reward == LevelFeature.FRAME) {
				// A frame reward previews four layers at a fixed ratio; a colour reward previews
				// one drawable.
				layerView.setRatio(1.345679F);
				appContext.getClass();
				CanvasDrawer[] layers = {new InsetLayer(1), new DrawableLayer(appContext, 2131165480), new InsetLayer(0),
						new DrawableLayer(appContext, 2131165481)};
				layerView.setLayer(new CompositeDrawable(layers));
			} else if (reward == LevelFeature.COLOR) {
				layerView.setLayer(new DrawableLayer(appContext, 2131165484));
			} else if (i == 0) {
				// The first level shows the user's own car as the profile's car widget draws it, for as long
				// as the dialog lives.
				CarWidgetRepository source = (CarWidgetRepository) this.helper;
				DrawLayerFactory loader = (DrawLayerFactory) this.callbacks;
				Lifecycle onLoaded = ((LifecycleOwner) this.cache).getLifecycle();
				new CarWidgetController(onLoaded, source, preview, loader);
			} else {
				// Rows after the first that have no reward hide their preview.
				row.previewView.setVisibility(View.GONE);
			}
			Function0 action;
			if (reward == null) {
				action = null;
			} else {
				switch (reward) {
					case COLOR:
						// Each lambda returns Unit.INSTANCE to satisfy Function0.
						action = () -> { navigator.openColorPicker(); return Unit.INSTANCE; };
						break;
					case FRAME:
						action = () -> { navigator.openFramePicker(); return Unit.INSTANCE; };
						break;
					default:
						ErrorSink.unexpectedBranch();
						throw null;
				}
			}
			// The action is stored even on an unavailable row, although its action view is hidden.
			row.clickAction = action;
			if (action == null) {
				actionView.setVisibility(View.GONE);
			}
		}
		int photoCount = photoStats.value.getPhotosCount();
		int markCount = levels.size();
		Pair2[] marks = new Pair2[markCount];
		for (int i = 0; i < markCount; i++) {
			Integer threshold = ((UserLevel) levels.get(i)).getMinPhotosCount();
			LevelItemViews row = (LevelItemViews) rows.get(i);
			// The row's bottom position is passed as a function, so the progress view can read it
			// after layout rather than now.
			Function0 bottom = row::getBottomPosition;
			marks[i] = new Pair2(threshold, bottom);
		}
		LevelProgressView progressView = (LevelProgressView) layout.tertiary;
		progressView.progress = photoCount;
		Pair2[] adjustedMarks = new Pair2[markCount];
		for (int i = 0; i < markCount; i++) {
			Pair2 mark;
			// The first mark sits halfway to the second level's threshold
			if (i == 0 && markCount > 1) {
				// Example: with thresholds 0, 10 and 50, the first mark's value becomes 10 / 2 =
				// 5; with 11 it would also be 5 because of integer division.
				Integer half = ((Number) marks[1].first).intValue() / 2;
				Object position = marks[0].second;
				mark = new Pair2(half, position);
			} else {
				mark = marks[i];
			}
			adjustedMarks[i] = mark;
		}
		// The view holds a reference to the same array, so the sort below also reorders the marks
		// the view sees.
		progressView.levels = adjustedMarks;
		if (markCount > 1) {
			IndexedComparator comparator = new IndexedComparator(10);
			if (markCount > 1) {
				Arrays.sort(adjustedMarks, comparator);
			}
		}
		// One empty Path per level is handed to the view before invalidate() requests a redraw.
		Path[] paths = new Path[markCount];
		for (int i = 0; i < markCount; i++) {
			paths[i] = new Path();
		}
		progressView.levelPaths = paths;
		progressView.invalidate();
	}

	/**
	 * The plate edit screen's toolbar: context the Toolbar, helper its close, callbacks its share,
	 * items its feedback and cache its remove action.
	 */
	public AppController(int unused) {}

	// App reads the client's request logging and the device id its requests carry under these names.
	public RequestTracker getRequestLogger() {
		return (RequestTracker) context;
	}

	public DeviceInfo getTokenStore() {
		return (DeviceInfo) callbacks;
	}

	// The same call under the names that other versions of the callers use.
	public static HttpResult executeRequest(AppController client, Object request) {
		return execute(client, request);
	}

	public static HttpResult createRequest(AppController client, Object request) {
		return execute(client, request);
	}

	public static HttpResult call(AppController client, Object request) {
		return execute(client, request);
	}

	/**
	 * Reads the HTTP method and path from the request class's annotations, lets the ServiceAdapter
	 * fill the parameter collections, resolves the URL, adds the device id, app id, timestamp and
	 * signature, encodes the query and body, then sends the request and tracks the result. Every
	 * throwable leaves unchanged through sneakyThrow.
	 */
	public static HttpResult execute(AppController client, Object request) {
		try {
			client.getClass();
			String deviceId = ((DeviceInfo) client.callbacks).deviceId;
			RequestSpec spec = new RequestSpec();
			spec.deviceId = deviceId;
			ServiceAdapter parser = (ServiceAdapter) client.helper;
			ParamList queryParams = new ParamList();
			ParamList bodyParams = new ParamList();
			HashMap pathParams = new HashMap<>();
			HashMap headers = new HashMap<>();
			ArrayList parts = new ArrayList<>();
			Annotation[] annotations = request.getClass().getDeclaredAnnotations();
			boolean isMultipart = false;
			String method = null;
			String path = null;
			// Only annotations declared on the request class itself are read; if several method
			// annotations are present, the last one in the array decides.
			for (Annotation annotation : annotations) {
				if (annotation instanceof GET) {
					method = "GET";
					path = ((GET) annotation).value();
				} else if (annotation instanceof POST) {
					method = "POST";
					path = ((POST) annotation).value();
				} else if (annotation instanceof PUT) {
					method = "PUT";
					path = ((PUT) annotation).value();
				} else if (annotation instanceof DELETE) {
					method = "DELETE";
					path = ((DELETE) annotation).value();
				} else if (annotation instanceof PATCH) {
					method = "PATCH";
					path = ((PATCH) annotation).value();
				} else if (annotation instanceof Multipart) {
					isMultipart = true;
				}
			}
			String parsedUrl;
			try {
				if (false) {
					throw (IllegalAccessException) null;
				}
				// A non-null URL returned by buildRequest takes precedence over the annotation
				// path.
				parsedUrl = parser.buildRequest(request, isMultipart, queryParams, bodyParams, headers, pathParams, parts, spec);
			} catch (IllegalAccessException e) {
				ErrorSink.report(e);
				return null;
			}
			if (parsedUrl != null) {
				path = parsedUrl;
			}
			// A missing path becomes empty, and an empty result later leads to the failure branch
			// at the end instead of a request.
			if (path == null) {
				path = "";
			}
			if (request instanceof BaseUrlProvider && !path.startsWith("http")) {
				String baseUrl = ((BaseUrlProvider) request).getBaseUrl();
				if (!PlateMapper.isEmpty(path)) {
					String trimmedPath;
					if (baseUrl.endsWith("/") && path.startsWith("/")) {
						trimmedPath = path.substring(1);
					} else {
						trimmedPath = path;
					}
					if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
						path = "/".concat(trimmedPath);
					} else {
						path = trimmedPath;
					}
				}
				path = baseUrl + path;
			}
			if (!PlateMapper.isEmpty(path)) {
				spec.url = path;
				spec.method = method;
				spec.queryParams = queryParams;
				spec.bodyParams = bodyParams;
				spec.pathParams = pathParams;
				spec.headers = headers;
				spec.multipart = isMultipart;
				spec.parts = parts;
				if ((ParamList) spec.queryParams == null) {
					spec.queryParams = new ParamList();
				}
				((ParamList) spec.queryParams).add((String) spec.deviceId, "device_id");
				if ((ParamList) spec.queryParams == null) {
					spec.queryParams = new ParamList();
				}
				if ((ParamList) spec.bodyParams == null) {
					spec.bodyParams = new ParamList();
				}
				ParamList signedParams;
				// POST, PUT and PATCH requests without a preset body carry the app id, timestamp
				// and signature in the body; GET, DELETE and requests that already have a body
				// carry them in the query.
				if (!((String) spec.method).equals("GET") && !((String) spec.method).equals("DELETE") && spec.body == null) {
					signedParams = (ParamList) spec.bodyParams;
				} else {
					signedParams = (ParamList) spec.queryParams;
				}
				signedParams.add("YOUR_APP_ID", "app_id");
				signedParams.add(System.currentTimeMillis(), "timestamp");
				// The signature input lists path parameters first, then query, then body
				// parameters; it therefore already includes the app id and timestamp added above.
				ParamList signatureParams = new ParamList();
				HashMap placeholderValues = (HashMap) spec.pathParams;
				if (placeholderValues != null) {
					for (Map.Entry entry : (Set<Map.Entry>) placeholderValues.entrySet()) {
						String key = (String) entry.getKey();
						signatureParams.add(entry.getValue(), key);
					}
				}
				RequestSpec.copyInto((ParamList) spec.queryParams, signatureParams);
				RequestSpec.copyInto((ParamList) spec.bodyParams, signatureParams);
				String signature = ParamJoiner.join(0, Arrays.asList(signatureParams.toArray())).concat("YOUR_SIGNING_SALT");
				// The signature is the SHA-256 hex of the joined parameters and the salt
				hashing: {
					MessageDigest digest;
					try {
						digest = MessageDigest.getInstance("SHA-256");
					} catch (NoSuchAlgorithmException e) {
						// If SHA-256 cannot be obtained, the signature stays as the unhashed
						// joined string.
						break hashing;
					}
					digest.update(signature.getBytes());
					byte[] hash = digest.digest();
					StringBuilder builder = new StringBuilder();
					for (byte b : hash) {
						// Masking with 0xff removes the sign, and padding keeps two digits per
						// byte: 0x0a becomes "0a", so the digest yields 64 hex characters.
						String hex = Integer.toHexString(b & 0xff);
						if (hex.length() == 1) {
							builder.append('0');
						}
						builder.append(hex);
					}
					signature = builder.toString();
				}
				// The signature is added after hashing, so it is never part of its own input.
				signedParams.add(signature, "secret");
				String url = (String) spec.url;
				HashMap placeholders = (HashMap) spec.pathParams;
				if (placeholders != null && placeholders.size() != 0) {
					for (Map.Entry entry : (Set<Map.Entry>) placeholders.entrySet()) {
						String value = entry.getValue() == null ? "" : (String) entry.getValue();
						// Example: "/cars/{id}" with id "7" becomes "/cars/7"; a null value
						// replaces the placeholder with an empty string.
						url = url.replace("{" + (String) entry.getKey() + "}", value);
					}
				}
				ParamList queryList = (ParamList) spec.queryParams;
				queryList.getClass();
				// URI.create throws IllegalArgumentException for a malformed URL, and the outer
				// catch rethrows it.
				URI uri = URI.create(url);
				String scheme = uri.getScheme();
				String userInfo = uri.getUserInfo();
				String host = uri.getHost();
				int port = uri.getPort();
				String uriPath = uri.getPath();
				String query = uri.getRawQuery();
				String fragment = uri.getRawFragment();
				// One setting points every request at another server, e.g. the stand-in on this machine:
				// the system property numbers.server ("http://127.0.0.1:8089") replaces scheme, host and
				// port. Unset, the hosts of the code stand.
				String server = System.getProperty("numbers.server");
				if (server != null && server.length() != 0) {
					URI serverUri = URI.create(server);
					scheme = serverUri.getScheme();
					host = serverUri.getHost();
					port = serverUri.getPort();
				}
				ArrayList queryEntries = queryList.items;
				int queryCount = queryEntries.size();
				int index = 0;
				// Query values are encoded as in the form body, and the URI is built from the raw
				// query so that they are not quoted a second time.
				while (index < queryCount) {
					Object entry = queryEntries.get(index);
					index++;
					Param param = (Param) entry;
					String pair = TextFormat.concat(param.getName(), "=", URLEncoder.encode(String.valueOf(param.value), "UTF-8"));
					if (query == null) {
						// The added pairs are appended to any query already in the URL, with "&"
						// as the separator.
						query = pair;
						continue;
					}
					query = TextFormat.concat(query, "&", pair);
				}
				URI fullUri;
				try {
					// The base URI is built without query or fragment, and both are appended raw
					// afterwards.
					fullUri = new URI(new URI(scheme, userInfo, host, port, uriPath, null, null).toString()
							+ (query == null ? "" : "?" + query) + (fragment == null ? "" : "#" + fragment));
				} catch (URISyntaxException e) {
					ErrorSink.report(e);
					fullUri = null;
				}
				if (spec.multipart) {
					ArrayList requestParts = (ArrayList) spec.parts;
					// A multipart body is built from the parts together with the signed
					// parameters.
					spec.body = new MultipartBody(requestParts, signedParams);
				} else if (PlateMapper.isEmpty((String) spec.body)) {
					ParamList formParams = (ParamList) spec.bodyParams;
					String formBody;
					encoded: {
						failed: {
							if (formParams != null) {
								StringBuilder builder = new StringBuilder();
								ArrayList formEntries = formParams.items;
								int formCount = formEntries.size();
								int formIndex = 0;
								while (formIndex < formCount) {
									Object entry = formEntries.get(formIndex);
									formIndex++;
									Param param = (Param) entry;
									builder.append(param.getName());
									builder.append('=');
									String value = String.valueOf(param.value);
									String encodedValue;
									try {
										encodedValue = URLEncoder.encode(value, "UTF-8");
									} catch (UnsupportedEncodingException e) {
										ErrorSink.report(e);
										// A failed encoding leaves the form body null.
										break failed;
									}
									builder.append(encodedValue);
									builder.append('&');
								}
								if (builder.length() > 0) {
									builder.deleteCharAt(builder.length() - 1);
								}
								formBody = builder.toString();
								break encoded;
							}
						}
						formBody = null;
					}
					spec.body = formBody;
				}
				HashMap requestHeaders = (HashMap) spec.headers;
				String requestUrl = fullUri.toString();
				Object body = spec.body;
				String requestMethod = (String) spec.method;
				CompositeHolder httpRequest = new CompositeHolder(requestHeaders, requestUrl, body, requestMethod, 5);
				// Locking on the client keeps a listener iteration from overlapping with another
				// thread doing the same on this client.
				synchronized (client) {
					RequestTracker listeners = (RequestTracker) client.cache;
					listeners.getClass();
					// Any registered entry here fails the cast
					Iterator iterator = ((LinkedHashSet) listeners.first).iterator();
					if (iterator.hasNext()) {
						if (iterator.next() == null) {
							throw null;
						}
						throw new ClassCastException();
					}
				}
				RequestTracker tracker = (RequestTracker) client.context;
				ResponseConverter converter = (ResponseConverter) client.items;
				// The start time is taken just before sending and passed to track for both
				// outcomes.
				long startedAt = System.currentTimeMillis();
				HttpResult result;
				try {
					if (false) {
						throw (HttpException) null;
					}
					result = ((Dispatcher) ((ClientHolder) tracker.first).executor).sendHttpRequest(request, httpRequest, converter);
				} catch (HttpException e) {
					// A failure is tracked as "fatal" under the request class name and then
					// rethrown, so the success tracking and the second listener pass are skipped.
					tracker.track(request.getClass().getName(), "fatal", startedAt);
					throw e;
				}
				tracker.track(request.getClass().getName(), "success", startedAt);
				synchronized (client) {
					RequestTracker listeners = (RequestTracker) client.cache;
					listeners.getClass();
					// Any registered entry here fails the cast
					Iterator iterator = ((LinkedHashSet) listeners.second).iterator();
					if (iterator.hasNext()) {
						if (iterator.next() == null) {
							throw null;
						}
						throw new ClassCastException();
					}
				}
				return result;
			}
			// Reached only when the resolved URL is empty; null is returned if fail returns
			// normally.
			Connectivity.fail("Url is empty, specify it with @GET, @POST, @PUT or @DELETE annotation");
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so the throwable, checked or not, leaves without
	 * being wrapped or declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
