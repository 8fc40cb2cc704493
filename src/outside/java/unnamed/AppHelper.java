/*
 * Adds more jobs to the same two-field helper, each constructor storing an owner and helper that
 * one group of methods casts back. getCookieManager creates the CookieManager lazily and caches
 * it, and setCookies writes through it. readStream copies a network response into pooled memory
 * while reporting progress. toJsonArray encodes strings as quoted JSON, and release returns a
 * cache entry. The FAB methods size a floating action button from its parent. requestReview
 * launches the in-app review flow. The rest are small adapters for menus, spinners, plate clicks,
 * providers and a timestamp-gated task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.notification.DummyNotificationModel;
import com.norlavia.android.archy.notification.NotificationModel;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionType;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import ru.mibevia.numbers.app.scope.notifications.channel.report.NewReportModel;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;

/**
 * Each interface is served by a method below that reads owner and helper as its matching
 * constructor stored them.
 */
public class AppHelper implements MenuCallback, ClickBinder, FabLayout, CacheReader, PlateClickListener, PriceLoader, ReviewHost, CookieHost, ResultCallback {

    public static AppHelper instance;

    /**
     * Attaches a text watcher to the field and installs one process-wide Editable factory. The
     * factory is created lazily with double-checked locking, so concurrent constructions make only
     * one.
     */
    public AppHelper(EditText editText) {
        this.owner = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.helper = watcher;
        editText.addTextChangedListener(watcher);
        if (WatcherEditableFactory.sharedInstance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.sharedInstance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // Looks up the platform's DynamicLayout change watcher class without
                        // initializing it; if that fails, the factory is still published with the
                        // field unset.
                        WatcherEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the change watcher class is optional
                    }
                    WatcherEditableFactory.sharedInstance = factory;
                }
            }
        }
        // Runs after the factory exists, so every field built this way shares the same instance.
        editText.setEditableFactory(WatcherEditableFactory.sharedInstance);
    }

    public AppHelper(Menu helper, MenuInflater owner) {
        this.owner = owner;
        this.helper = helper;
    }

    public AppHelper(String helper, ServiceClient owner, ServiceConfig config) {
        this.helper = helper;
        this.owner = owner;
    }

    public AppHelper(View view) {
        this.owner = view;
        view.setOnClickListener(new ClickHandler(7, this));
    }

    public AppHelper(JsonConverterFactory owner, Resources helper, ResourceFormatter formatter) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * The size is kept only when both dimensions are known: (640, 480) stores the pair, while
     * (640, -1) leaves helper null.
     */
    public AppHelper(int width, int height, ColorSpace colorSpace) {
        this.owner = colorSpace;
        this.helper = width != -1 && height != -1 ? new IntPair(Integer.valueOf(width), Integer.valueOf(height)) : null;
    }

    public AppHelper(AppRatingController owner, PrefsCounterHolder helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * Column count is the screen width divided by 120 dp in pixels, and never below 2. E.g. 1080
     * px at 3 px per dp gives 1080 / 360 = 3 columns; 720 px gives 720 / 360 = 2.
     */
    public AppHelper(Context context, DisplayInfo displayInfo, RecyclerView view) {
        this.owner = new SelectionState();
        ItemList items = new ItemList();
        this.helper = items;
        view.setAdapter(new ItemAdapter(items));
        view.setLayoutManager(new GridLayoutManager(context,
                Math.max(2, displayInfo.getScreenSize().x / Utils.dpToPx(context.getResources(), 120.0F))));
    }

    public AppHelper(ErrorLoggerHolder owner) {
        this.owner = owner;
    }

    public AppHelper(ActionTarget owner, EventSource source, EventSink helper) {
        this.owner = owner;
        this.helper = helper;
    }

    public AppHelper(Context owner, OutputStreamFactory helper, StreamConfig config) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * Only type 13 sets up a tile: a fixed error-image address in owner and a 1024 by 1024 tile
     * size in helper. Every other code leaves both fields null.
     */
    public AppHelper(int type) {
        switch (type) {
            case 13: {
                TileSize tileSize = new TileSize(1024, 1024, 0);
                this.owner = "https://developers.google.com/maps/documentation/streetview/images/error-image-generic.png";
                this.helper = tileSize;
                return;
            }
            default:
                this.owner = null;
                this.helper = null;
                return;
        }
    }

    /**
     * Writes each cookie for the url. All cookies are checked before any is written, so a secure
     * cookie on a non-https url throws and nothing is set. Returns false when no CookieManager is
     * available or a write throws, logging the error in the second case. Synchronized on this, the
     * lock getCookieManager also takes off the main thread.
     */
    public synchronized boolean setCookies(String url, Set cookies) throws Exception {
        Set<CookieEntry> cookies2 = (Set<CookieEntry>) cookies;
        Uri parse = Uri.parse(url);
        for (CookieEntry item : cookies2) {
            if (item.secure && !ObjectUtils.areEqual(parse.getScheme(), "https")) {
                throw new Exception("Secure cookie can not be set for insecure url. Url: " + url + ", Cookie: " + item);
            }
        }
        try {
            CookieManager cookieManager = this.getCookieManager();
            if (cookieManager != null) {
                cookieManager.setAcceptCookie(true);
                for (CookieEntry cookie : cookies2) {
                    cookieManager.setCookie(url, cookie.toString());
                }
                // flush persists the cookies before true is returned.
                cookieManager.flush();
                return true;
            }
            return false;
        } catch (Exception e) {
            ErrorLogger errorLogger = ((ErrorLoggerHolder) this.owner).logger;
            errorLogger.log(e);
            return false;
        }
    }

    /**
     * Getting the instance can throw; any Throwable is wrapped in a failure marker, logged through
     * the owner's logger, and turned into a null result instead of propagating.
     */
    public CookieManager createCookieManager() {
        Object createCookieManagerOrNull = null;
        Object a;
        try {
            a = CookieManager.getInstance();
        } catch (Throwable th) {
            a = new ResultWrapperFailure(th);
        }
        ErrorLogger errorLogger = ((ErrorLoggerHolder) this.owner).logger;
        Throwable throwable = ResultUnwrapper.exceptionOrNull(a);
        if (throwable != null) {
            errorLogger.log(throwable);
        }
        if (!(a instanceof ResultWrapperFailure)) {
            createCookieManagerOrNull = a;
        }
        return (CookieManager) createCookieManagerOrNull;
    }

    /**
     * Reads one GServices value by key. Returns null when there is no context, or when an
     * IllegalStateException, SecurityException or NullPointerException escapes; such an exception
     * is logged.
     */
    public String getGservicesValue(String key) {
        if ((Context) this.owner == null) {
            return null;
        }
        try {
            GservicesQuery gservicesQuery = new GservicesQuery(this, 20, key);
            Object result;
            try {
                result = gservicesQuery.query();
            } catch (SecurityException unusedException) {
                // On a SecurityException the query is retried once with the calling identity
                // cleared, and the identity is restored in finally even if the retry throws.
                final long token = Binder.clearCallingIdentity();
                try {
                    result = gservicesQuery.query();
                } finally {
                    Binder.restoreCallingIdentity(token);
                }
            }
            return (String) result;
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            io.sentry.android.core.SentryLogcatAdapter.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(key)), e);
            return null;
        }
    }

    /**
     * Copies a response into a pooled output stream and reports progress after each non-empty
     * read. At end of stream it tells the fetch reporter and then the stream context that the copy
     * is complete. The 16384-byte read buffer goes back to its pool and the output is closed in
     * finally, even when reading throws, and only after onComplete has returned.
     */
    public void readStream(InputStream responseData, int length) throws IOException {
        MiscUtils.initCache();
        StreamContext streamContext = (StreamContext) this.helper;
        AbstractTask abstractTask = (AbstractTask) this.owner;
        BufferPool pool = (CommonBufferPool) streamContext.bufferPool;
        OutputStreamFactory factory = (OutputStreamFactory) streamContext.outputStreamFactory;
        PooledOutputStream out;
        // A known length presizes the output; otherwise it starts at the pool's first bucket size.
        if (length > 0) {
            out = new PooledOutputStream((MemoryChunkPool) factory.memoryPool, length);
        } else {
            MemoryChunkPool memoryPool = (MemoryChunkPool) factory.memoryPool;
            out = new PooledOutputStream(memoryPool, memoryPool.bucketSizes[0]);
        }
        byte[] buf = (byte[]) pool.get(16384);
        try {
            while (true) {
                int oneRead = responseData.read(buf);
                // A negative count marks end of stream; zero-byte reads add nothing and report no
                // progress.
                if (oneRead < 0) {
                    break;
                }
                if (oneRead > 0) {
                    out.write(buf, 0, oneRead);
                    streamContext.onProgress(out, abstractTask);
                    float progress;
                    if (length > 0) {
                        // E.g. 30,000 of 120,000 bytes gives 0.25.
                        progress = out.count / (float) length;
                    } else {
                        // without a known length the progress approaches 1 asymptotically
                        progress = 1 - (float) Math.exp(-out.count / 50000.0);
                    }
                    // Without a length, 50,000 bytes gives about 0.63 and 150,000 about 0.95, so
                    // progress never reaches 1 while copying.
                    abstractTask.dispatcher.onProgressUpdate(progress);
                }
            }
            ((FetchReporter) streamContext.fetchReporter).onFetched(abstractTask);
            streamContext.onComplete(out, abstractTask);
        } finally {
            pool.release(buf);
            out.close();
        }
        MiscUtils.initCache();
    }

    /**
     * Status 0 hands the typeface to a task; any other status goes to a task built from that
     * status. Both run on the callback executor, never inline.
     */
    public void onFontResult(FontResult fontResult) {
        MainThreadExecutor mCallbackExecutor = (MainThreadExecutor) helper;
        GalleryBridge mCall = (GalleryBridge) owner;

        int status = fontResult.status;
        if (status == 0) {
            mCallbackExecutor.execute(new TypefaceTask(mCall, fontResult.typeface, 4, false));
        } else {
            mCallbackExecutor.execute(new FontResultTask(status, 0, mCall));
        }
    }

    /**
     * Reports a failed network fetch in a fixed order: a finish-with-failure event, then an
     * ultimate-producer event with false, then the origin extra tagged network, and last the
     * consumer's failure callback with the exception.
     */
    public void onFetchFailure(Exception e) {
        AbstractTask abstractProducer = (AbstractTask) this.owner;

        LogSource requestContext = abstractProducer.callback;
        requestContext.producerListener.onProducerFinishWithFailure(requestContext, "NetworkFetchProducer", e, null);
        LogSource requestContext2 = abstractProducer.callback;
        requestContext2.producerListener.onUltimateProducerReached(requestContext2, "NetworkFetchProducer", false);
        requestContext2.putOriginExtra("network", "default");
        abstractProducer.dispatcher.onFailure(e);
    }

    /**
     * Encodes each string as a quoted JSON string. Characters below 128 are escaped when the
     * escape table has an entry for them, as are U+2028 and U+2029. Runs of unescaped characters
     * are copied with one call each. Buffer IOExceptions are rethrown as AssertionError.
     */
    public static AppHelper toJsonArray(String... strArray) {
        try {
            ByteString[] result = new ByteString[strArray.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strArray.length; i++) {
                String str = strArray[i];
                String[] escapes = JsonEscapes.escapes;
                // each entry is written as a quoted, escaped JSON string
                buffer.writeByte(34);
                int length = str.length();
                int beginIndex = 0;
                // beginIndex marks the start of the unescaped run not yet copied.
                for (int i2 = 0; i2 < length; i2++) {
                    char c = str.charAt(i2);
                    String escaped;
                    if (c < 128) {
                        escaped = escapes[c];
                        if (escaped == null) {
                            continue;
                        }
                    } else if (c == 8232 /* U+2028 */) {
                        escaped = "\\u2028";
                    } else if (c == 8233 /* U+2029 */) {
                        escaped = "\\u2029";
                    } else {
                        continue;
                    }
                    // The pending run is flushed before the escape. E.g. for a, U+2028, b: "a" is
                    // copied, then the escape, and "b" after the loop.
                    if (beginIndex < i2) {
                        buffer.writeUtf8Range(beginIndex, str, i2);
                    }
                    buffer.writeUtf8(escaped);
                    beginIndex = i2 + 1;
                }
                if (beginIndex < length) {
                    buffer.writeUtf8Range(beginIndex, str, length);
                }
                buffer.writeByte(34);
                // readByte drops the opening quote, so each stored ByteString is the escaped text
                // plus the closing quote, e.g. ab is stored as ab".
                buffer.readByte();
                result[i] = buffer.readByteString(buffer.size);
            }
            // Keeps a copy of the original strings next to the combined encoded forms.
            return new AppHelper(strArray.clone(), ObservableUtils.combine(result));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Drops one client from a cache entry under the holder's lock. An entry that is not orphaned
     * and reaches zero clients goes back into the exclusive cache. The reference picked for
     * closing is closed outside the lock, and then cache parameters and eviction are rechecked.
     * Releasing an entry that already has no clients fails the state check.
     */
    @Override
    public void release(Object value) {
        final ResourceHolder resourceHolder = ((ResourceHolder) this.helper);
        CloseableReference mRef;
        final ResourceEntry resourceEntry = ((ResourceEntry) owner);
        synchronized (resourceHolder) {
            synchronized (resourceHolder) {
                Checks.checkState(resourceEntry.clientCount > 0);
                resourceEntry.clientCount--;
            }
            synchronized (resourceHolder) {
                if (!resourceEntry.isOrphan && resourceEntry.clientCount == 0) {
                    ((EntryCache) resourceHolder.exclusiveEntries).put(resourceEntry.key, resourceEntry);
                }
            }
            mRef = resourceHolder.referenceToClose(resourceEntry);
        }
        CloseableReference.closeSafely(mRef);
        resourceHolder.maybeUpdateCacheParams();
        resourceHolder.maybeEvictEntries();

    }

    /**
     * f0 of -1 fits the button into its parent: parent height minus the button's vertical margins
     * and the parent's vertical padding. It falls back to the measured height when the parent is
     * not a View or its layout height is -2. f0 of 0 or -2 also gives the measured height, and any
     * other value is returned as the height.
     */
    @Override
    public int getFabHeight() {
        FabHolder holder = (FabHolder) this.owner;
        View view = (ExtendedFloatingActionButton) holder.fab;

        int i = ((ExtendedFloatingActionButton) this.helper).f0;
        if (i == -1) {
            if (!(((ExtendedFloatingActionButton) this.helper).getParent() instanceof View)) {
                return view.getMeasuredHeight();
            }
            View parent = (View) ((ExtendedFloatingActionButton) this.helper).getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return view.getMeasuredHeight();
            }
            int paddingTop = parent.getPaddingTop();
            // Despite its name, this holds top plus bottom padding.
            int paddingBottom = paddingTop + parent.getPaddingBottom();
            int marginHeight = 0;
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if ((((ExtendedFloatingActionButton) this.helper).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) && (marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.helper).getLayoutParams()) != null) {
                marginHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
            // E.g. a parent 800 px tall with 16 + 16 padding and 8 + 8 margins gives 800 - 16 - 32
            // = 752.
            return (parent.getHeight() - marginHeight) - paddingBottom;
        } else if (i == 0 || i == -2) {
            return view.getMeasuredHeight();
        } else {
            return i;
        }
    }

    /**
     * Fits the button's width into its parent: parent width minus horizontal margins and padding.
     * It falls back to the holder's width when the parent is not a View or its layout width is -2.
     * E.g. 400 px wide with 10 + 10 padding and 4 + 4 margins gives 372.
     */
    @Override
    public int getFabWidth() {
        FabHolder holder = (FabHolder) this.owner;

        if (!(((ExtendedFloatingActionButton) this.helper).getParent() instanceof View)) {
            return holder.getFabWidth();
        }
        View parent = (View) ((ExtendedFloatingActionButton) this.helper).getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return holder.getFabWidth();
        }
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = paddingLeft + parent.getPaddingRight();
        int marginWidth = 0;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if ((((ExtendedFloatingActionButton) this.helper).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) && (marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.helper).getLayoutParams()) != null) {
            marginWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        }
        return (parent.getWidth() - marginWidth) - paddingRight;
    }

    public AppHelper(Context context) {
        this.owner = context;
        ChangeObserver observer = new ChangeObserver(null, 1);
        this.helper = observer;
        // The true flag also reports changes to URIs below the observed one.
        context.getContentResolver().registerContentObserver(UriHolder.observedUri, true, observer);
    }

    /**
     * Does nothing until review info has been obtained. A no-op token gives an already finished
     * task with a null result. Otherwise the confirmation intent is shown through the Play Core
     * wrapper activity, which reports back through a result receiver into a task source.
     * Completion and failure listeners both run on the primary executor.
     */
    @Override
    public void requestReview() {
        InAppReviewManager googlePlayReviewIapService = (InAppReviewManager) this.owner;
        ReviewToken reviewInfo = googlePlayReviewIapService.reviewInfo;
        if (reviewInfo != null) {
            ReviewClient taskExecutor = googlePlayReviewIapService.reviewClient;
            Activity activityContext = (ActivityContext) this.helper;
            ReviewTokenImpl info = (ReviewTokenImpl) reviewInfo;
            ReviewTask task;
            if (info.isNoOp) {
                task = Utils.forResult(null);
            } else {
                Intent intent = new Intent(activityContext, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.pendingIntent);
                // Copies the caller window's system UI visibility flags into the intent.
                intent.putExtra("window_flags", activityContext.getWindow().getDecorView().getWindowSystemUiVisibility());

                TaskSource taskCompletionSource = new TaskSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) taskExecutor.handler, taskCompletionSource));
                activityContext.startActivity(intent);
                task = taskCompletionSource.task;
            }
            ReviewDismissAction reviewDismissAction = new ReviewDismissAction(28, this);
            MainThreadExecutor executor = ExecutorHolder.primaryExecutor;
            task.addCompletionListener(executor, reviewDismissAction);

            ReviewActionRunner reviewActionLauncher = new ReviewActionRunner(this);
            task.addFailureListener(executor, new ClickDelegate(28, reviewActionLauncher));
        }
    }

    @Override
    public int getFabSize() {
        return ((ExtendedFloatingActionButton) this.helper).U;
    }

    @Override
    public int getFabGravity() {
        return ((ExtendedFloatingActionButton) this.helper).V;
    }

    /**
     * Maps the stored spinner mode by ordinal: the first gives no drawable, and the second and
     * third give an aspect-fit drawable with different resource ids. Any other ordinal reaches the
     * no-match marker and, if that returns, null.
     */
    @Override
    public CanvasDrawer createSpinner() {
        Context context = (Context) this.owner;
        StoredPreference legacyParams = (AspectHolder) ((ConfigHolder) this.helper).spinnerPreference;
        Object a = legacyParams.get(legacyParams.key);
        int ordinal = ((SpinnerMode) a).ordinal();

        if (ordinal == 0) {
            return null;
        }
        if (ordinal == 1) {
            return new AspectFitDrawable(context, 2131165626);
        }
        if (ordinal == 2) {
            return new AspectFitDrawable(context, 2131165627);
        }
        MarkerUtils.noWhenBranchMatched();
        return null;
    }

    /**
     * Opens the main screen in plate-click search mode with the converted plate. The screen event
     * goes to the channel in helper only after the activity has been started.
     */
    @Override
    public void onPlateClick(PlateKey plate) {
        NavigationHost controller = (AlbumInteractor) this.owner;
        PlateData data = PlateConverter.fromRecord(plate);

        Context context = controller.getContext();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_from", SearchMode.CARPLATE_CLICK);
        bundle.putParcelable("extra_plate_mask", data);
        Intent intent = MainActivity.createIntent(context, bundle);
        controller.startIntent(intent);

        EventSink mostRecentSearchChannel = (EventSink) this.helper;
        ScreenEvent mSearchResultScreen = new ScreenEvent(Integer.valueOf(2131820778), Integer.valueOf(2131820781), null, new HashMap(), null, null, null, null, null, null, AnimationSpeed.NORMAL);
        mostRecentSearchChannel.send(mSearchResultScreen);
    }

    @Override
    public void inflateMenu(int menuResId) {
        ((MenuInflater) this.owner).inflate(menuResId, (Menu) this.helper);
    }

    /**
     * Builds a new CacheDecoder on every call from the held context and a decoder taken from the
     * dialogs provider.
     */
    @Override
    public Object provide() {
        Context context = (Context) ((ServiceAdapterHolder) this.owner).context;
        Object a = ((Dialogs) this.helper).provide();
        return new CacheDecoder(context, (ImageDecoder) a);
    }

    /**
     * Returns false while the stored timestamp plus the timeout is still ahead of now; otherwise
     * it runs the album task on the background dispatcher. E.g. with a stored 1,000 and a timeout
     * of 500, calls before time 1,500 return false.
     */
    @Override
    public Object handle(Continuation continuation) {
        final PrefsCounterHolder sp = (PrefsCounterHolder) this.helper;
        StoredPreference longPreference = sp.counter;
        if (((Number) longPreference.get(longPreference.key)).longValue() + TimeConstants.TIMEOUT_MILLIS > System.currentTimeMillis()) {
            return Boolean.FALSE;
        }

        return Futures.withContext(BackgroundDispatcher.instance, new AlbumTask(this, null, 2), continuation);
    }

    /**
     * Creates the CookieManager lazily and caches it in helper. On the main thread it is created
     * directly. Other threads take this object's lock, check again, and block while an album task
     * runs on the main dispatcher, then return whatever helper then holds. A failed creation
     * leaves null, so the next call tries again.
     */
    public CookieManager getCookieManager() {
        CookieManager cookieManager = (CookieManager) this.helper;
        if (cookieManager != null) {
            return cookieManager;
        }
        if (ObjectUtils.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            CookieManager createCookieManagerOrNull = createCookieManager();
            this.helper = createCookieManagerOrNull;
            return createCookieManagerOrNull;
        }
        synchronized (this) {
            CookieManager cookieManager2 = (CookieManager) this.helper;
            if (cookieManager2 != null) {
                return cookieManager2;
            }
            Futures.runBlocking(MainDispatcherHolder.dispatcher, new AlbumTask(this, null, 0));
        }

        return (CookieManager) this.helper;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        int heightControl = ((ExtendedFloatingActionButton) this.helper).f0;
        // Width is always -1; height is f0, except that 0 becomes -2.
        return new ViewGroup.LayoutParams(-1, heightControl == 0 ? -2 : heightControl);
    }

}
