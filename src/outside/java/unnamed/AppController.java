/*
 * AppController here again holds five untyped slots that each constructor fills differently. With
 * the RecyclerView constructor, submit copies the current item and extra lists into a draft, lets
 * a builder edit it, and either replaces the lists with one full change notice or runs a Myers
 * diff and sends batched insert, remove, move and change calls. Other methods store a plate change
 * and notify listeners, read a plate's history into a HistoryItem, query MediaStore for one album
 * per bucket, dispatch a message event, and choose between proceeding and restarting. The
 * remaining constructors wire a web screen's listeners, a mask configuration and a set of feature
 * flags.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.widget.loading.LoadingView;
import com.norlavia.android.httpbox.annotation.DELETE;
import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Multipart;
import com.norlavia.android.httpbox.annotation.PATCH;
import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.PUT;
import com.norlavia.android.httpbox.exception.HttpException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ru.mibevia.numbers.data.core.PlateData;

public final class AppController implements Callbacks, Observer {
	public void submit(ItemsBuilder builder) {
		Iterable listeners = (LinkedHashSet) this.cache;
		AdapterBase adapter = (ItemsAdapter) this.helper;
		ArrayList currentItems = (ArrayList) this.items;
		ArrayList currentExtras = (ArrayList) this.callbacks;
		currentItems.getClass();
		currentExtras.getClass();
		ListDraft draft = new ListDraft();
		// The builder edits copies, so the stored lists stay as the old side of the diff until the
		// builder has finished.
		ArrayList newItems = new ArrayList<>(currentItems);
		draft.items = newItems;
		ArrayList newExtras = new ArrayList<>(currentExtras);
		draft.extras = newExtras;
		builder.build(draft, this);
		// Without diffing, the new lists are installed and the adapter gets a single
		// notifyChanged.
		if (!draft.useDiff) {
			this.items = newItems;
			this.callbacks = newExtras;
			adapter.observable.notifyChanged();
			Iterator iterator = listeners.iterator();
			// Any entry in the listener set makes this throw whatever castFailure returns.
			if (iterator.hasNext()) {
				throw Unchecked.castFailure(iterator);
			}
		} else {
			ArrayList oldItems = (ArrayList) this.items;
			ArrayList oldExtras = (ArrayList) this.callbacks;
			CompositeHolder diffLists = new CompositeHolder(oldItems, oldExtras, newItems, newExtras);
			ArrayList newList = (ArrayList) diffLists.third;
			ArrayList oldList = (ArrayList) diffLists.first;
			boolean detectMoves = draft.detectMoves;
			int oldSize = oldItems.size();
			int newSize = newItems.size();
			ArrayList diagonals = new ArrayList<>();
			ArrayList stack = new ArrayList<>();
			DiffRange initialRange = new DiffRange();
			initialRange.oldStart = 0;
			initialRange.oldEnd = oldSize;
			initialRange.newStart = 0;
			initialRange.newEnd = newSize;
			stack.add(initialRange);
			// Both arrays span every diagonal index k from minus to plus the half total, offset by
			// middle. Example: with 3 old and 4 new items, max = 8 / 2 * 2 + 1 = 9 and middle = 4.
			int max = (oldSize + newSize + 1) / 2 * 2 + 1;
			int[] forward = new int[max];
			int middle = max / 2;
			int[] backward = new int[max];
			ArrayList rangePool = new ArrayList<>();
			// Myers diff: search each range from both ends for the middle snake
			while (!stack.isEmpty()) {
				DiffRange range = (DiffRange) stack.remove(stack.size() - 1);
				DiffSnake snake;
				search: {
					if (range.oldSize() >= 1 && range.newSize() >= 1) {
						int oldRangeSize = range.oldSize();
						int maxSteps = (range.newSize() + oldRangeSize + 1) / 2;
						int rangeOldStart = range.oldStart;
						// Seeding diagonal 1 lets step 0, which reads k + 1 when k is 0, start at
						// the range's first old item.
						int centre = 1 + middle;
						forward[centre] = rangeOldStart;
						backward[centre] = range.oldEnd;
						for (int step = 0; step < maxSteps; step++) {
							// With an odd size difference, the paths can only meet while the
							// forward pass extends; with an even one, only during the backward
							// pass.
							boolean checkBackward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
							int delta = range.oldSize() - range.newSize();
							int minK = -step;
							int k = minK;
							while (true) {
								if (k > step) {
									snake = null;
									break;
								}
								int startX;
								int x;
								// Moving right from diagonal k-1 (consuming an old item) is chosen
								// when it reaches further than moving down from k+1; at the lower
								// edge only down is possible.
								if (k != minK && (k == step || forward[k + 1 + middle] <= forward[k - 1 + middle])) {
									startX = forward[k - 1 + middle];
									x = startX + 1;
								} else {
									startX = forward[k + 1 + middle];
									x = startX;
								}
								int rangeNewStart = range.newStart;
								int y = x - range.oldStart + rangeNewStart - k;
								int startY;
								if (step != 0 && x == startX) {
									startY = y - 1;
								} else {
									startY = y;
								}
								// The snake follows matching items diagonally as far as
								// ItemComparison.areSame allows.
								for (; x < range.oldEnd && y < range.newEnd && ItemComparison.areSame(oldList.get(x), newList.get(y)); x++, y++) {}
								forward[k + middle] = x;
								int backwardK;
								// The paths overlap when the backward diagonal delta - k was
								// reached in the previous step and its x is not beyond the forward
								// x.
								if (!checkBackward || (backwardK = delta - k) < minK + 1 || backwardK > step - 1 || backward[backwardK + middle] > x) {
									k += 2;
									continue;
								}
								snake = new DiffSnake();
								snake.startX = startX;
								snake.startY = startY;
								snake.endX = x;
								snake.endY = y;
								snake.reverse = false;
								break;
							}
							if (snake != null) {
								break search;
							}
							boolean checkForward = (range.oldSize() - range.newSize()) % 2 == 0;
							int backDelta = range.oldSize() - range.newSize();
							int backK = minK;
							while (true) {
								if (backK > step) {
									snake = null;
									break;
								}
								int startX;
								int x;
								if (backK != minK && (backK == step || backward[backK + 1 + middle] >= backward[backK - 1 + middle])) {
									startX = backward[backK - 1 + middle];
									x = startX - 1;
								} else {
									startX = backward[backK + 1 + middle];
									x = startX;
								}
								int y = range.newEnd - (range.oldEnd - x - backK);
								int startY = step != 0 && x == startX ? y + 1 : y;
								for (; x > range.oldStart && y > range.newStart && ItemComparison.areSame(oldList.get(x - 1), newList.get(y - 1)); x--, y--) {}
								backward[backK + middle] = x;
								if (checkForward) {
									int forwardK = backDelta - backK;
									if (forwardK >= minK && forwardK <= step && forward[forwardK + middle] >= x) {
										snake = new DiffSnake();
										snake.startX = x;
										snake.startY = y;
										snake.endX = startX;
										snake.endY = startY;
										snake.reverse = true;
										break;
									}
								}
								backK += 2;
							}
							if (snake != null) {
								break search;
							}
						}
					}
					snake = null;
				}
				// A found snake splits the range into the part before its start and the part after
				// its end, and both are pushed for further search. A range without a snake has
				// nothing left to match and goes back to the pool for reuse.
				if (snake != null) {
					if (snake.diagonalSize() > 0) {
						int endY = snake.endY;
						int startY = snake.startY;
						int yDiff = endY - startY;
						int endX = snake.endX;
						int startX = snake.startX;
						int xDiff = endX - startX;
						DiagonalRun diagonal;
						// When the snake includes one insertion or deletion step, the matching
						// diagonal begins after that step. Example: a forward snake from (2,3) to
						// (5,7) has yDiff 4 and xDiff 3, so its diagonal starts at (2,4). A
						// reverse snake's extra step lies at its end, so its start is kept.
						if (yDiff != xDiff) {
							if (snake.reverse) {
								int diagonalSize = snake.diagonalSize();
								diagonal = new DiagonalRun(startX, startY, diagonalSize);
							} else if (yDiff > xDiff) {
								startY++;
								int diagonalSize = snake.diagonalSize();
								diagonal = new DiagonalRun(startX, startY, diagonalSize);
							} else {
								startX++;
								int diagonalSize = snake.diagonalSize();
								diagonal = new DiagonalRun(startX, startY, diagonalSize);
							}
						} else {
							diagonal = new DiagonalRun(startX, startY, xDiff);
						}
						diagonals.add(diagonal);
					}
					DiffRange leftRange;
					if (rangePool.isEmpty()) {
						leftRange = new DiffRange();
					} else {
						leftRange = (DiffRange) rangePool.remove(rangePool.size() - 1);
					}
					leftRange.oldStart = range.oldStart;
					leftRange.newStart = range.newStart;
					leftRange.oldEnd = snake.startX;
					leftRange.newEnd = snake.startY;
					stack.add(leftRange);
					range.oldEnd = range.oldEnd;
					range.newEnd = range.newEnd;
					range.oldStart = snake.endX;
					range.newStart = snake.endY;
					stack.add(range);
				} else {
					rangePool.add(range);
				}
			}
			Collections.sort(diagonals, DiffComparators.BY_POSITION);
			// The outcome reuses the search arrays as item status tables
			DiffOutcome result = new DiffOutcome(diffLists, diagonals, forward, backward, detectMoves);
			// The new lists are installed before the adapter calls below, so the adapter reads the
			// new data while applying them.
			this.items = draft.items;
			this.callbacks = draft.extras;
			AdapterUpdates updates = new AdapterUpdates(3, adapter);
			BatchingUpdates batch = new BatchingUpdates(updates);
			ArrayDeque postponed = new ArrayDeque<>();
			// Diagonals are walked from last to first, so positions before the current point stay
			// valid while removals, inserts and changes are reported. currentListSize tracks the
			// list size as it looks after the updates sent so far.
			int diagonalIndex = diagonals.size() - 1;
			int currentListSize = result.oldSize;
			int newPosition = result.newSize;
			int oldPosition = currentListSize;
			while (diagonalIndex >= 0) {
				DiagonalRun diagonal = (DiagonalRun) diagonals.get(diagonalIndex);
				int x = diagonal.x;
				int y = diagonal.y;
				int diagonalSize = diagonal.size;
				int endX = x + diagonalSize;
				int endY = y + diagonalSize;
				CompositeHolder callback;
				while (true) {
					callback = result.callback;
					if (oldPosition <= endX) {
						break;
					}
					oldPosition--;
					int status = forward[oldPosition];
					// Statuses with bit 4 or 8 set are paired through status >> 4 with a postponed
					// entry from the other list; the first entry of a pair waits in postponed
					// until its partner appears.
					if ((status & 0xc) != 0) {
						PendingMove move = DiffOutcome.takePostponed(postponed, status >> 4, false);
						if (move != null) {
							// A postponed position is stored as a distance from the list's end,
							// and subtracting it from the current size turns it back into an
							// index.
							int to = currentListSize - move.currentPosition - 1;
							batch.moved(oldPosition, to);
							if ((status & 4) != 0) {
								callback.getClass();
								batch.changed(to, 1);
							}
						} else {
							postponed.add(new PendingMove(oldPosition, currentListSize - oldPosition - 1, true));
						}
					} else {
						int lastPosition;
						// Adjacent removals merge into one batch: removing at 5 and then at 4
						// gives a single removal of 2 items at 4.
						if (batch.type == 2 && (lastPosition = batch.position) >= oldPosition && lastPosition <= oldPosition + 1) {
							batch.count++;
							batch.position = oldPosition;
						} else {
							batch.flush();
							batch.position = oldPosition;
							batch.count = 1;
							batch.type = 2;
						}
						currentListSize--;
					}
				}
				while (newPosition > endY) {
					newPosition--;
					int status = result.newStatuses[newPosition];
					if ((status & 0xc) != 0) {
						PendingMove move = DiffOutcome.takePostponed(postponed, status >> 4, true);
						if (move == null) {
							postponed.add(new PendingMove(newPosition, currentListSize - oldPosition, false));
							continue;
						}
						batch.moved(currentListSize - move.currentPosition - 1, oldPosition);
						if ((status & 4) != 0) {
							callback.getClass();
							batch.changed(oldPosition, 1);
						}
						continue;
					}
					insert: {
						if (batch.type == 1) {
							int lastPosition = batch.position;
							if (oldPosition >= lastPosition) {
								int lastCount = batch.count;
								// An insert at or within the current insert batch's span extends
								// that batch instead of flushing it.
								if (oldPosition <= lastPosition + lastCount) {
									lastCount++;
									batch.count = lastCount;
									batch.position = Math.min(oldPosition, lastPosition);
									break insert;
								}
							}
						}
						batch.flush();
						batch.position = oldPosition;
						batch.count = 1;
						batch.type = 1;
					}
					currentListSize++;
				}
				int position = x;
				for (int j = 0; j < diagonalSize; j++) {
					// Matched items whose low four status bits equal 2 are reported as changed,
					// one at a time.
					if ((forward[position] & 0xf) == 2) {
						callback.getClass();
						batch.changed(position, 1);
					}
					position++;
				}
				diagonalIndex--;
				oldPosition = x;
				newPosition = y;
			}
			// The last pending batch is flushed before the listener check.
			batch.flush();
			Iterator iterator = listeners.iterator();
			if (iterator.hasNext()) {
				throw Unchecked.castFailure(iterator);
			}
		}
	}

	public void removeListener(UpdateListener listener) {
		// Removal locks on context, the same lock object the no-argument constructor creates.
		synchronized(context) {
			((ArrayList) items).remove(listener);
			return;
		}
	}

	public void onPlateChanged(PlateData plate) {
		plate.getClass();
		var actionHandler = (ActionHandler) context;
		String plateText = plate.plateData();
		plateText.getClass();
		// The plate text is stored through DbUtils before any listener is called.
		DbUtils.run(actionHandler.database, false, true, new StringTask(plateText, 9));
		// Listeners run synchronously on the calling thread, in the set's iteration order.
		for (PlateListener listener : (HashSet<PlateListener>) cache) {
			listener.invoke(plate);
		}
	}

	public HistoryItem loadPlateInfo(PlateData plateData) {
		plateData.getClass();
		var actionHandler = (ActionHandler) context;
		String plateText = plateData.plateData();
		plateText.getClass();
		// A null record means the plate is unknown, and null is returned.
		var plateHistory = (PlateRecord) DbUtils.run(actionHandler.database, true, true, new PlateLookup(plateText, actionHandler, 1));
		if (plateHistory != null) {
			try {
				// Missing parts get defaults: null title, subtitle and comment, a counter of 0,
				// and a flag that is true only when a marker exists. Any exception, including a
				// plate text that does not parse, yields null.
				var history = new HistoryItem(
						plateHistory.number,
						Objects.requireNonNull(PlateData.stringToPlateData(plateHistory.plateText)),
						plateHistory.details != null ? plateHistory.details.title : null,
						plateHistory.details != null ? plateHistory.details.subtitle : null,
						plateHistory.counter != null ? plateHistory.counter.value : 0,
						plateHistory.comment != null ? plateHistory.comment.text : null,
						plateHistory.marker != null);
				return history;
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	public void loadAlbums() {
		String[] projection = (String[]) this.cache;
		ArrayList albums = new ArrayList<>();
		int sdkInt = Build.VERSION.SDK_INT;
		Context appContext = (Context) this.context;
		// Before API 29 the selection injects a GROUP BY to get one row per bucket
		Cursor cursor = sdkInt >= 29
				? appContext.getContentResolver()
				.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
						"datetaken DESC, bucket_display_name DESC")
				: appContext.getContentResolver()
				.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "1) GROUP BY 1,(2", null, "MAX(datetaken) DESC");
		// A failed query still leaves an empty album list in items.
		if (cursor == null) {
			items = albums;
			return;
		}
		int bucketIdColumn = cursor.getColumnIndex("bucket_id");
		int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
		int idColumn = cursor.getColumnIndex("_id");
		int dataColumn = cursor.getColumnIndex("_data");
		rows: while (cursor.moveToNext()) {
			String bucketId = cursor.getString(bucketIdColumn);
			// Rows without a bucket id, a file path or an existing file are skipped.
			if (bucketId == null) {
				continue;
			}
			String bucketName = cursor.getString(bucketNameColumn);
			if (bucketName == null) {
				bucketName = "";
			}
			String filePath = cursor.getString(dataColumn);
			if (filePath != null && filePath.length() != 0) {
				// On API 29 and later, the query returns one row per image, sorted newest first,
				// so only the first row for each bucket name is kept; buckets are matched by name,
				// not by id.
				if (Build.VERSION.SDK_INT >= 29 && !albums.isEmpty()) {
					int size = albums.size();
					int index = 0;
					while (index < size) {
						Object album = albums.get(index);
						index++;
						if (((Album) album).name.equals(bucketName)) {
							continue rows;
						}
					}
				}
				File file;
				try {
					file = new File(filePath);
				} catch (Exception e) {
					((ErrorReporter) this.callbacks).report(new IllegalStateException("Cannot create file from path ".concat(filePath), e));
					continue;
				}
				if (!file.exists()) {
					continue;
				}
				Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						cursor.getInt(idColumn));
				uri.getClass();
				Uri coverUri = (Uri) ((UriTransform) helper).invoke(uri);
				// The "Camera" bucket is moved to the front; all other albums keep query order.
				// The same cover URI is passed for both image arguments.
				if (bucketName.equals("Camera")) {
					albums.add(0, new Album(bucketId, bucketName, coverUri, coverUri));
					continue;
				}
				albums.add(new Album(bucketId, bucketName, coverUri, coverUri));
			}
		}
		cursor.close();
		items = albums;
	}

	public void showMessage(int stringResId) {
		var callback = (Callback) this.items;
		// Only the message resource varies; the title resource and the trailing 252 are fixed.
		var screenEvent = new ScreenEvent(2131821064, stringResId, null, null, null, null, null, 252);
		callback.dispatch(screenEvent);
	}

	@Override
	public void refreshState() {
		// Both lookups must find something for the toolbar presenter to proceed; otherwise the
		// account store restarts.
		if (((ListenerHolder) this.context).source.findPrimary() != null && ((ListenerHolder) this.helper).source.findSecondary() != null) {
			((ListenerHolder) this.callbacks).getInstance();
			ToolbarPresenter presenter = (ToolbarPresenter) ((ListenerHolder) this.cache).getInstance();
			presenter.proceed();
			return;
		}
		((AccountStore) ((ListenerHolder) this.items).getInstance()).restart();
	}

	public AppController(Boolean isRegistrationMandatory, Double webViewMsisdnSharing) {
		// Delegates to the five-argument constructor with no third or fifth value and false as the
		// fourth, so callbacks ends up false.
		this(isRegistrationMandatory, webViewMsisdnSharing, null, false, null);
	}

	public AppController() {
		// A plain object serves as the lock for removeListener; the two lists and a main-thread
		// Handler go into the other slots.
		this.context = new Object();
		this.cache = new PostedAction(6, this);
		this.items = new ArrayList();
		this.callbacks = new ArrayList();
		this.helper = new Handler(Looper.getMainLooper());
	}

	public AppController(WebScreenModel model, BackHandlerRegistry backHandlers, WebPageController page, WebScreenViews views,
						 WebScreenRouter router, Callback events) {
		// Null checks on every argument except backHandlers.
		model.getClass();
		page.getClass();
		views.getClass();
		router.getClass();
		events.getClass();
		this.context = model;
		this.helper = page;
		this.items = views;
		this.callbacks = router;
		this.cache = events;
		// Every listener receives this controller, so page, load, state, retry, download and back
		// events all come back to it.
		BackPressAction onBack = new BackPressAction(4, this);
		PageCallback onPage = new PageCallback(0, this);
		LambdaAction onRetry = new LambdaAction(13, this);
		PageStateListener onState = new PageStateListener(0, this);
		PageLoadListener onLoad = new PageLoadListener(0, this);
		((LoadingView) views.loadingView).setRetryClickListener(onRetry);
		((WebView) views.webView).setDownloadListener(new PageDownloadListener(0, this));
		page.addLoadListener(onLoad);
		((WebClient) page.client.webClient).pageListeners.add(onPage);
		page.addStateListener(onState);
		backHandlers.register(onBack);
	}

	public AppController(RecyclerView view, LinearLayoutManager manager, int defaults) {
		// Bit 2 of the mask means the layout manager argument was omitted
		if ((defaults & 2) != 0) {
			view.getContext();
			manager = new LinearLayoutManager(view.getContext(), 1, false);
		}
		SharedViewPool pool = new SharedViewPool();
		context = pool;
		// These are the listener set, item list, extra list and adapter that submit reads back.
		cache = new LinkedHashSet<>();
		items = new ArrayList<>();
		callbacks = new ArrayList<>();
		view.setLayoutManager(manager);
		view.setRecycledViewPool(pool);
		ItemLookup lookup = new ItemLookup(12, this);
		ItemFactory factory = new ItemFactory(12, this);
		ItemsAdapter adapter = new ItemsAdapter(lookup, factory);
		helper = adapter;
		adapter.itemCallback = new ItemCallback(8, this);
		adapter.adapterCallback = new AdapterCallback(this);
		view.setAdapter(adapter);
	}

	public AppController(TextView textView, String mask, String placeholder, MaskListener maskListener, FileHelper info) {
		this.context = textView;
		this.items = mask;
		this.callbacks = placeholder;
		this.cache = maskListener;
		this.helper = info;
	}

	public AppController(Boolean isPhotostampShareEnabled, Double webUserAgent, Double isDynamicLinkEnabled,
						 Boolean webViewRedirectBlock, Double redirectSelectRegion) {
		this.context = isPhotostampShareEnabled;
		this.helper = webUserAgent;
		this.items = isDynamicLinkEnabled;
		// Both flags are unboxed, so both must be non-null; callbacks holds their AND, for example
		// true && false gives false.
		this.callbacks = isPhotostampShareEnabled
				&& webViewRedirectBlock;
		this.cache = redirectSelectRegion;
	}

}
