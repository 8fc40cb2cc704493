package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcherException;
import com.norlavia.android.archy.tmpfile.directory.PermissionRequiredException;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.zip.Adler32;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.core.ui.layer.LayerView;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.numberplate.NumberPlateView;

/**
 * Shares three untyped slots between several small features; each constructor decides what they hold.
 */
public final class NumberPlateScreenController implements StorageAccess, StartupTask, NavigationHost,
		ComponentHandle, RequestFactory2, HttpResponseCallback {
	public static final Object LOCK = new Object();
	public Object container;
	public Object state;
	public Object holder;

	/**
	 * Binds an item view to a colour decoder. itemView, viewType and viewHolderFactory must not be
	 * null; recycledPool is not checked and is stored as container.
	 */
	public NumberPlateScreenController(View itemView, ImageDecoder recycledPool,
									   ReportRepository viewType, AppConfig viewHolderFactory) {
		Objects.requireNonNull(itemView);
		Objects.requireNonNull(viewType);
		Objects.requireNonNull(viewHolderFactory);

		container = recycledPool;
		state = viewType;
		holder = viewHolderFactory;

		ContextScope.bind(itemView);
		WeakHashMap viewMap = ViewStateRegistry.VIEWS;
		ViewSupport.prepareView(itemView);

		// Looks for the first ColorVariant whose primary and secondary codes both match. If none
		// matches, the decoder keeps its current variant.
		int primaryCode = viewType.getPrimaryCode();
		int secondaryCode = viewType.getSecondaryCode();
		IndexedIterator variants = new IndexedIterator(0, ColorVariant.VALUES);
		ColorVariant recycledVariant = null;
		while (variants.hasNext()) {
			ColorVariant candidate = (ColorVariant) variants.next();
			if (candidate.primaryCode == primaryCode && candidate.secondaryCode == secondaryCode) {
				recycledVariant = candidate;
				break;
			}
		}

		if (recycledVariant != null) {
			((ImageDecoder) container).applyVariant(recycledVariant);
		}

		((ImageDecoder) container).listener = new LambdaDispatcher(5, this);
	}

	/**
	 * Stores the installer package name the first time only. If a non-blank name is already
	 * stored, this returns without calling onComplete.
	 */
	@Override
	public void initialize() {
		InstallerPreferences recordPackageNamePref = ((InstallerPreferences) state);
		String storedPackage = (String) recordPackageNamePref.installerProperty.getValue(
				recordPackageNamePref, InstallerPreferences.PROPERTIES[0]);
		if (storedPackage != null && !StringUtils.isBlank(storedPackage)) {
			return;
		}

		Context app = (App) container;
		Object installingPackageName;
		try {
			// On API 30 and later the name comes from the install source. Older releases use
			// getInstallerPackageName.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				installingPackageName = InstallSourceHelper.getInstallSource(app.getPackageManager())
						.getInstallingPackageName();
			} else {
				installingPackageName = app.getPackageManager().getInstallerPackageName("ru.mibevia.numbers");
			}
		} catch (Throwable e) {
			installingPackageName = new ResultFailure(e);
		}

		Throwable installerPackageNameFailure = ResultUnwrapper.exceptionOrNull(installingPackageName);
		if (installerPackageNameFailure != null) {
			io.sentry.android.core.SentryLogcatAdapter.w("InstallerPackage", "Failed to resolve installer package", installerPackageNameFailure);
		}
		// A null stored here counts as blank, so the lookup runs again on the next initialize.
		String installerPackage = (String) (installingPackageName instanceof ResultFailure ? null : installingPackageName);

		((StringPreference) recordPackageNamePref.installerProperty.preference).set(installerPackage);
		((CompletionListener) holder).onComplete();
	}

	/**
	 * Loads the child's modes and size into the shared MeasureParams, lets the measurer fill in
	 * results, then writes them back to the child. Returns whether the measurer asked for another
	 * pass.
	 */
	public boolean measureWidget(int depth, WidgetMeasurer measurer, LayoutWidget child) {
		MeasureParams currentState = ((MeasureParams) state);
		currentState.horizontalMode = child.dimensionModes[0];
		currentState.verticalMode = child.dimensionModes[1];
		currentState.width = child.getWidth();
		currentState.height = child.getHeight();
		// Cleared on every call so a true left over from the previous child is not returned.
		currentState.needsRemeasure = false;
		currentState.pass = depth;

		// A dimension in mode 3 with a positive dimensionRatio and match mode 4 is measured as
		// mode 1.
		boolean isFixedWidth = currentState.horizontalMode == 3;
		boolean isFixedHeight = currentState.verticalMode == 3;

		boolean isAspectRatioWidth = isFixedWidth && child.dimensionRatio > 0;
		boolean isAspectRatioHeight = isFixedHeight && child.dimensionRatio > 0;

		boolean isAspectRatioWithDimensionRatio = isAspectRatioWidth && child.matchModes[0] == 4;
		boolean isAspectRatioHeightWithDimensionRatio = isAspectRatioHeight && child.matchModes[1] == 4;

		if (isAspectRatioWithDimensionRatio) {
			currentState.horizontalMode = 1;
		}

		if (isAspectRatioHeightWithDimensionRatio) {
			currentState.verticalMode = 1;
		}

		measurer.measure(child, currentState);
		child.setWidth(currentState.resultWidth);
		child.setHeight(currentState.resultHeight);
		child.hasBaseline = currentState.hasBaseline;
		child.baseline = currentState.baseline;
		child.hasBaseline = child.baseline > 0;
		// Resets the depth so the shared params do not carry it into the next call.
		currentState.pass = 0;
		return currentState.needsRemeasure;
	}

	/**
	 * Sets the root size with both minimums at 0, then restores them. A negative saved minimum
	 * comes back as 0.
	 */
	public void applyMeasure(WidgetContainer root, int optimizationLevel, int width, int height) {
		Objects.requireNonNull(root);
		int savedMinWidth = root.minWidth;
		int savedMinHeight = root.minHeight;
		root.minWidth = 0;
		root.minHeight = 0;
		root.setWidth(width);
		root.setHeight(height);
		if (savedMinWidth < 0) {
			root.minWidth = 0;
		} else {
			root.minWidth = savedMinWidth;
		}
		if (savedMinHeight < 0) {
			root.minHeight = 0;
		} else {
			root.minHeight = savedMinHeight;
		}
		((WidgetContainer) holder).optimizationLevel = optimizationLevel;
		((WidgetContainer) holder).layout();
	}

	/**
	 * Collects the children that have mode 3 in either dimension.
	 */
	public void collectResizableChildren(WidgetContainer root) {
		// The container list is reused across calls. It is cleared first so it holds only the
		// current children.
		ArrayList<LayoutWidget> wrapContentWidgets = (ArrayList<LayoutWidget>) container;
		wrapContentWidgets.clear();
		final int childrenCount = root.children.size();
		for (int i = 0; i < childrenCount; i++) {
			LayoutWidget child = (LayoutWidget) root.children.get(i);
			if (child.dimensionModes[0] == 3 || child.dimensionModes[1] == 3) {
				wrapContentWidgets.add(child);
			}
		}
		// The graph is marked dirty even when no child was collected.
		root.graph.dirty = true;
	}

	/**
	 * Accepts only a value that is already trimmed. Anything else is rejected and not stored.
	 */
	public void setName(String value) {
		Objects.requireNonNull(value);
		if (StringUtils.trim(value).toString().equals(value)) {
			container = value;
		} else {
			Connectivity.rejectArgument("name is not trimmed");
		}
	}

	public void setDomain(String value) {
		Objects.requireNonNull(value);
		// The normalized form is stored, not the raw input. A value that cannot be normalized is
		// rejected.
		String domain = DeepLinks.normalizeDomain(value);
		if (domain == null) {
			Connectivity.rejectArgument("unexpected domain: " + value);
		} else {
			holder = domain;
		}
	}

	/**
	 * Name, value and domain are all required. Each missing one is reported through
	 * BuilderChecks.fail, and null is returned only if that call returns. The path is always "/"
	 * and all four flags are false.
	 */
	public HttpCookieEntry build() {
		Object companion = HttpCookieEntry.Companion;
		if (container == null) {
			BuilderChecks.fail("builder.name == null");
			return null;
		}
		if (state == null) {
			BuilderChecks.fail("builder.value == null");
			return null;
		}
		if (holder == null) {
			BuilderChecks.fail("builder.domain == null");
			return null;
		}
		return new HttpCookieEntry(
				(String) container,
				(String) state,
				253402300799999L,
				(String) holder, "/", false, false, false,
				false, null);
	}

	public void setValue(String value) {
		Objects.requireNonNull(value);
		if (StringUtils.trim(value).toString().equals(value)) {
			state = value;
		} else {
			Connectivity.rejectArgument("value is not trimmed");
		}
	}

	/**
	 * Unlinks the node from its neighbours and moves the head or tail past it when needed.
	 */
	public synchronized void unlink(LinkedNode nodeToRemove) {
		// Here state is treated as the head and holder as the tail of the list.
		LinkedNode p = nodeToRemove.prev;
		LinkedNode n = nodeToRemove.next;
		if (p != null) {
			p.next = n;
		}
		if (n != null) {
			n.prev = p;
		}
		// The removed node's links are cleared so it keeps no neighbours reachable and can be
		// linked again. A node that is in no list and is neither head nor tail leaves everything
		// unchanged.
		nodeToRemove.prev = null;
		nodeToRemove.next = null;
		if (nodeToRemove == state) {
			state = n;
		}
		if (nodeToRemove == holder) {
			holder = p;
		}
	}

	/**
	 * Places the floating view below the list, at the bottom of the wrapper or under the last ad item.
	 */
	public void updateFloatingViewPosition() {
		View suggestions = (View) state;
		ViewGroup suggestionsContentWrapper = ((ViewGroup) container);
		SuggestionsPresenter suggestionsPresenter = ((SearchScreen) holder).presenter;
		SearchAdapter suggestionsAdapter = suggestionsPresenter.adapter;
		LinearLayoutManager suggestionsRVLayoutManager = suggestionsPresenter.layoutManager;
		// -1 means no item is visible.
		int lastVisiblePosition = suggestionsRVLayoutManager.Q0();

		View adView = null;
		// Only an AdItem that is both the last adapter item and the last visible one changes the
		// placement.
		if (lastVisiblePosition != -1 && lastVisiblePosition == suggestionsAdapter.items.getCount() - 1) {
			Object itemView = suggestionsAdapter.items.getItem(lastVisiblePosition);
			if (itemView instanceof AdItem) {
				adView = suggestionsRVLayoutManager.q(lastVisiblePosition);
			}
		}

		if (adView == null) {
			suggestions.setY(suggestionsContentWrapper.getBottom());
		} else {
			// If the ad ends above the wrapper's bottom edge, the view is pinned to the wrapper's
			// bottom. Otherwise it follows the ad's top, corrected for scroll.
			if (adView.getY() + adView.getHeight() < suggestionsContentWrapper.getHeight()) {
				suggestions.setY(suggestionsContentWrapper.getHeight() - suggestions.getHeight());
			} else {
				suggestions.setY(adView.getY() - suggestionsContentWrapper.getScrollY());
			}
		}
	}

	/**
	 * Created once and cached in holder. Later calls return the same list.
	 */
	public List getGroupList() {
		if (holder == null) {
			holder = new GroupOrListView(this);
		}
		GroupOrListView groups = (GroupOrListView) holder;
		return groups;
	}

	public void schedule(Cache2 prioritizedContext, int seenCount, boolean forceSchedule) {
		AppHelper appHelper = ((AppHelper) holder);
		Context appContext = (Context) container;
		ComponentName serviceComponent = new ComponentName(appContext, JobInfoSchedulerService.class);
		JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);

		// The job id is an Adler32 over the package name, backend name, 4-byte big-endian priority
		// code and any extras. The same context always yields the same id.
		Adler32 jobIdChecksum = new Adler32();
		jobIdChecksum.update(appContext.getPackageName().getBytes(Charset.forName("UTF-8")));
		String backendName = prioritizedContext.backendName;
		jobIdChecksum.update(backendName.getBytes(Charset.forName("UTF-8")));
		ByteBuffer byteBuffer = ByteBuffer.allocate(4);
		UploadPriority priority = prioritizedContext.priority;
		jobIdChecksum.update(byteBuffer.putInt(PriorityCodes.toCode(priority)).array());
		byte[] extrasBytes = prioritizedContext.extras;
		if (extrasBytes != null) {
			jobIdChecksum.update(extrasBytes);
		}
		// The checksum is unsigned 32-bit, so this cast can give a negative id.
		int jobId = (int) jobIdChecksum.getValue();

		// Unless forced, scheduling is skipped when a pending job with this id already has an
		// attempt number at least seenCount. A lower attempt number is replaced by scheduling
		// again with the same id.
		if (!forceSchedule) {
			for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
				int pendingJobId = jobInfo.getId();
				if (pendingJobId == jobId) {
					int pendingJobTrialRun = jobInfo.getExtras().getInt("attemptNumber");
					if (pendingJobTrialRun >= seenCount) {
						RuntimeUtils.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", prioritizedContext);
						return;
					}
					break;
				}
			}
		}

		Cursor cursor3 = ((EventStore) state).getDatabase()
				.rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
						new String[]{backendName, String.valueOf(PriorityCodes.toCode(priority))});
		long nextRequestMs;
		try {
			if (cursor3.moveToNext()) {
				nextRequestMs = cursor3.getLong(0);
			} else {
				// With no stored row for this backend and priority, 0 is used as the base delay.
				nextRequestMs = 0;
			}
		} finally {
			cursor3.close();
		}
		long baseDelayForBackend = nextRequestMs;
		JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
		long v = appHelper.getScheduleDelay(priority, baseDelayForBackend, seenCount);
		builder.setMinimumLatency(v);

		Set<ScheduleFlag> requiredConstraints = ((ScheduleConfig) appHelper.configs.get(priority)).flags;
		if (requiredConstraints.contains(ScheduleFlag.NETWORK_UNMETERED)) {
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
		} else {
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
		}
		if (requiredConstraints.contains(ScheduleFlag.DEVICE_CHARGING)) {
			builder.setRequiresCharging(true);
		}
		if (requiredConstraints.contains(ScheduleFlag.DEVICE_IDLE)) {
			builder.setRequiresDeviceIdle(true);
		}

		PersistableBundle extras = new PersistableBundle();
		extras.putInt("attemptNumber", seenCount);
		extras.putString("backendName", backendName);
		extras.putInt("priority", PriorityCodes.toCode(priority));
		// PersistableBundle cannot hold a byte array, so extras are stored as Base64 text.
		if (extrasBytes != null) {
			extras.putString("extras", Base64.encodeToString(extrasBytes, Base64.DEFAULT));
		}

		builder.setExtras(extras);

		Object[] logArgs = {prioritizedContext, jobId, appHelper.getScheduleDelay(priority, baseDelayForBackend, seenCount), nextRequestMs, seenCount};
		String logTag = "TRuntime.".concat("JobInfoScheduler");
		// The message is only formatted when debug logging is enabled for the tag.
		if (Log.isLoggable(logTag, Log.DEBUG)) {
			Log.d(logTag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", logArgs));
		}
		jobScheduler.schedule(builder.build());
	}

	public void selectLayer(LayerType layerType) {
		// Fails with a NullPointerException when layerType is null.
		layerType.getClass();
		for (LayerView layerView : ((List<LayerView>) state)) {
			layerView.setEnabled(true);
		}
		// The layer list must be in LayerType ordinal order. The chosen layer is the only disabled
		// one, so it cannot be selected again.
		LayerView layer = ((List<LayerView>) state).get(layerType.ordinal());
		View numberPlateBackground = (View) container;
		layer.setEnabled(false);
		ConstraintParams params = (ConstraintParams) numberPlateBackground.getLayoutParams();
		params.topToTopId = layer.getId();
		params.startToStartId = layer.getId();
		params.endToEndId = layer.getId();
		numberPlateBackground.setLayoutParams(params);
		numberPlateBackground.setVisibility(View.VISIBLE);
	}

	public void openPhoto(SimpleDraweeView photoPreview, String[] gallerySnapshot, int selectedPhotoIndex) {
		Objects.requireNonNull(gallerySnapshot);

		final AppConfig analytics = ((AppConfig) holder);
		HashMap params = new HashMap<>();
		Integer categoryId = R.string.category_profile;
		Integer actionId = R.string.action_open_photo;
		Integer labelId;
		// The label depends on ProfileSource ordinal order. An unmatched ordinal returns before
		// tracking or opening anything.
		switch (((ProfileSource) state).ordinal()) {
			case 0:
				labelId = 2131820819;
				break;
			case 1:
				labelId = 2131820820;
				break;
			case 2:
				labelId = 2131820821;
				break;
			case 3:
				labelId = 2131820817;
				break;
			case 4:
				labelId = 2131820818;
				break;
			case 5:
				labelId = 2131820816;
				break;
			default:
				CoroutineMarker.noBranchMatched();
				return;
		}
		// The event is tracked before the gallery opens.
		analytics.track(new AnalyticsEvent(categoryId, actionId, labelId, params,
				null, null, null, null, null, null, EventPriority.NORMAL));

		((ImageGalleryPresenter) container).open(photoPreview, gallerySnapshot, selectedPhotoIndex);
	}

	@Override
	public String[] getPermissions() {
		return ((String[]) state);
	}

	/**
	 * When OS Permission is granted - obtain access
	 */
	@Override
	public FileCache2 getDirectory() throws PermissionRequiredException {
		String[] allPermissions = (String[]) state;
		if (holder != null) {
			return (FileCache2) holder;
		} else {
			// Every permission must be granted. The exception carries the full list, not only the
			// missing one.
			for (String permission : allPermissions) {
				if (DimensionUtils.checkPermission(((Context) container), permission) != PackageManager.PERMISSION_GRANTED) {
					throw new PermissionRequiredException(allPermissions);
				}
			}

			holder = new FileCache2(17, new File(Environment.getExternalStorageDirectory() + "/Nomerogram/Nomerogram Images"));
			return (FileCache2) holder;
		}
	}

	@Override
	public void register(ResultListener listener) {
		((Callback2) holder).register(listener);
	}

	@Override
	public void finishHost() {
		((HostActivity) container).finish();
	}

	/**
	 * The result is set before finish so it goes back to the caller.
	 */
	@Override
	public void finishWithResult(Intent intent, int resultCode) {
		Activity activity = ((HostActivity) this.container);
		activity.setResult(resultCode, intent);
		activity.finish();
	}

	@Override
	public Context getContext() {
		return ((IntentLauncher) state).getContext();
	}

	@Override
	public void forwardIntent(Intent intent) {
		IntentLauncher launcher = (IntentLauncher) state;
		launcher.forwardIntent(intent);
	}

	@Override
	public void deliverIntent(Intent intent) {
		Objects.requireNonNull(intent);
		((IntentLauncher) state).deliverIntent(intent);
	}

	@Override
	public void startIntent(Intent intent) {
		Objects.requireNonNull(intent);
		((IntentLauncher) state).startIntent(intent);
	}

	@Override
	public void startForResult(Intent intent, int requestCode) {
		Objects.requireNonNull(intent);
		((IntentLauncher) state).startForResult(intent, requestCode);
	}

	@Override
	public void startIntents(Intent[] intents) {
		Objects.requireNonNull(intents);
		((IntentLauncher) state).startIntents(intents);
	}

	@Override
	public Presenter openScope(String... keys) {
		Objects.requireNonNull(keys);
		String key = (String) container;
		// The delegate gets its own copy of keys.
		Presenter child = ((RequestFactory2) state).openScope(Arrays.copyOf(keys, keys.length));

		NpsSurveyManager npsSurveyManager = new NpsSurveyManager();
		npsSurveyManager.owner = this;
		npsSurveyManager.name = Objects.requireNonNull(key);
		npsSurveyManager.delegate = Objects.requireNonNull(child);
		// The child's state is read before the listener is attached.
		npsSurveyManager.state = child.getState();
		child.addListener(new LambdaDispatcher(19, npsSurveyManager));
		return npsSurveyManager;
	}

	@Override
	public void onFailure(HttpCall call, IOException e) {
		Objects.requireNonNull(call);
		Objects.requireNonNull(e);
		ImageFetcher.onFetchFailed(((ImageFetcher) state), call, e, ((ConnectorOptions) holder));
	}

	@Override
	public void onResponse(HttpCall call, HttpResponse response) throws IOException {
		final ConnectorOptions connectorOptions = (ConnectorOptions) holder;
		Objects.requireNonNull(call);
		Objects.requireNonNull(response);
		FetchState fetchState = (FetchState) container;
		// The response time is recorded before any checks, so it is set for failed responses too.
		fetchState.responseTime = SystemClock.elapsedRealtime();
		TextResource body = response.body;
		ImageFetcher self = (ImageFetcher) state;
		// Without a body there is nothing to close, so this returns straight after reporting.
		if (body == null) {
			ImageFetcher.onFetchFailed(self, call, new IOException("Response body null: " + response, new OkHttpNetworkFetcherException()), connectorOptions);
			return;
		}
		try {
			try {
				if (!response.isSuccessful) {
					String message = "Unexpected HTTP code " + response;
					ImageFetcher.onFetchFailed(self, call, new IOException(message, new OkHttpNetworkFetcherException()), connectorOptions);
				} else {
					SynchronizedLazy rangeParser = ByteRange.PARSER;
					ByteRange responseRange = MultiTypeProvider.parseContentRange(HttpResponse.header(response, "Content-Range"));
					if (responseRange != null) {
						// A range from 0 to Integer.MAX_VALUE counts as the whole file. Any other
						// range is stored with flags set to 8.
						boolean isEntireFile = responseRange.from == 0 &&
								responseRange.to == Integer.MAX_VALUE;
						if (!isEntireFile) {
							fetchState.range = responseRange;
							fetchState.flags = 8;
						}
					}

					// An unknown (negative) content length is passed on as 0.
					int responseLength = body.contentLength() < 0L ? 0 : (int) body.contentLength();
					connectorOptions.deliver(body.source().inputStream(), responseLength);
				}
			} catch (Exception e) {
				// Exceptions raised while delivering the body are reported as fetch failures
				// instead of thrown.
				ImageFetcher.onFetchFailed(self, call, e, connectorOptions);
			}
		} catch (Throwable e) {
			try {
				throw e;
			} finally {
				CloseUtils.closeFinally(body, e);
			}
		}
		body.close();
	}

	/**
	 * state starts as a CopyOnWriteArrayList and holder as a HashMap, with the task in container.
	 */
	public NumberPlateScreenController(Runnable task) {
		state = new CopyOnWriteArrayList<LinkedNode>();
		holder = new HashMap<>();
		container = task;
	}

	public NumberPlateScreenController(Matcher matcher, CharSequence input) {
		// input is checked for null but not stored.
		Objects.requireNonNull(input);
		container = matcher;
		state = new MatchGroups(this);
	}

	public NumberPlateScreenController(ImageGalleryPresenter gallery, ProfileSource source, AppConfig analytics) {
		Objects.requireNonNull(analytics);
		container = gallery;
		state = source;
		holder = analytics;
	}

	public NumberPlateScreenController(String key, RequestFactory2 factory, ScopeOptions options) {
		Objects.requireNonNull(key);
		Objects.requireNonNull(options);
		container = key;
		state = factory;
		holder = options;
	}

	/**
	 * 15 sets the storage permission pair that getPermissions and getDirectory use. Any other
	 * value sets a BitmapCompressor instead.
	 */
	public NumberPlateScreenController(Context context, int variant) {
		switch (variant) {
			default:
				holder = new BitmapCompressor(24);
				container = context;
				return;
			case 15:
				Objects.requireNonNull(context);
				container = context;
				state = new String[] {
					"android.permission.READ_EXTERNAL_STORAGE",
					"android.permission.WRITE_EXTERNAL_STORAGE"
				};
				return;
		}
	}

	public NumberPlateScreenController(Object first, Object second, Object third) {
		container = first;
		state = second;
		holder = third;
	}

	public NumberPlateScreenController() {

	}
}
