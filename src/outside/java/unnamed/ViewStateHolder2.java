/*
 * Bundles many unrelated behaviours in one class: each constructor fixes kind and decides what
 * delegate and state hold, and each method casts those fields to the types its behaviour expects,
 * so calling a method on an instance of another kind fails with ClassCastException. Most
 * constructors serve exactly one kind; the four-argument and int constructors take the kind as a
 * parameter. Roles include a permission-request flow, a gallery grid, a lazily created photo
 * directory, a lock-guarded listener registry, a pool-backed map of per-view-holder callbacks,
 * night-mode handling, deletion analytics and a throttled background sync. createViewHolder and
 * createDialog branch on kind 6 versus every other kind, while the other methods ignore kind.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norlavia.android.archy.tmpfile.directory.PermissionRequiredException;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ru.mibevia.numbers.core.ui.HoleyView;
import ru.mibevia.numbers.main.MainActivity;

/**
 * Which of these interface methods work depends on kind, because each one reads delegate and state
 * as its own types.
 */
public final class ViewStateHolder2 implements ClickBinder, DirectoryProvider, SuspendTask, StateSinkRegistry, ResultCallback, ParameterBinder, EventInterceptor {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    /**
     * The primary collaborator for the active kind; its type varies from a Context to a callback
     * map, and for kind 11 it is a private Object used only as a lock.
     */
    public final Object delegate;
    /**
     * Mutable second slot; for kind 4 it starts null and getPhotoDirectory fills it with the
     * created directory, so it also serves as a cache.
     */
    public Object state;

    /**
     * Kind 15, the throttled background sync: both arguments must be non-null, and the sync
     * preferences in state supply the last sync time read by handle().
     */
    public ViewStateHolder2(TypedDelegate typedDelegate, SyncPreferences syncPreferences) {
        this.kind = 15;
        typedDelegate.getClass();
        syncPreferences.getClass();
        this.delegate = typedDelegate;
        this.state = syncPreferences;
    }

    /**
     * Kind 7: both fields are assigned before a BoundCallback bound to this instance is installed
     * as the bridge's target, so the bridge never sees a half-filled holder.
     */
    public ViewStateHolder2(GalleryBridge bridge, AnalyticsDispatcher dispatcher, LoadingHolder holder) {
        this.kind = 7;
        dispatcher.getClass();
        this.delegate = dispatcher;
        this.state = holder;

        BoundCallback callback = new BoundCallback(22, this);
        bridge.target = callback;
    }

    /**
     * Kind 9: host component in delegate, device info in state; only deviceInfo is null-checked.
     */
    public ViewStateHolder2(HostComponent hostComponent, DeviceInfo deviceInfo) {
        this.kind = 9;
        deviceInfo.getClass();
        this.delegate = hostComponent;
        this.state = deviceInfo;
    }

    /**
     * Kind 4, the photo directory provider: state starts null and is created lazily by
     * getPhotoDirectory once permissions are held.
     */
    public ViewStateHolder2(Context context) {
        this.kind = 4;
        context.getClass();
        this.delegate = context;
    }

    /**
     * Kind 11: delegate is a new Object that no other code holds, used only as the monitor for
     * addListener, removeListener and subscribe on the registry in state.
     */
    public ViewStateHolder2(ListenerRegistry observer) {
        this.kind = 11;
        this.delegate = new Object();
        this.state = observer;
    }

    /**
     * Kind 8: a Context in delegate and a resource provider in state, which is the layout the
     * default branches of createDialog and createViewHolder cast to.
     */
    public ViewStateHolder2(Context context, ComponentHolder4 resProvider) {
        this.kind = 8;
        resProvider.getClass();
        this.delegate = context;
        this.state = resProvider;
    }

    /**
     * Kind 2: attaches a GalleryAdapter over a new GalleryItems list, kept in state, and a grid
     * layout whose column count depends on the display width.
     */
    public ViewStateHolder2(Context context, ComponentHolder4 resProvider, RecyclerView recyclerView, ItemViewAdapter stateAdapter) {
        this.kind = 2;
        this.delegate = stateAdapter;

        GalleryItems items = new GalleryItems();
        this.state = items;

        GalleryAdapter adapter = new GalleryAdapter(items);
        recyclerView.setAdapter(adapter);

        int x = resProvider.getDisplaySize().x;
        int i = DimensionUtils.dpToPx(context.getResources(), 160.0F);
        // Columns are the display width divided by 160 dp in pixels, rounded down, but never fewer
        // than 2; e.g. if 160 dp is 320 px, a 1080 px width gives 3, and a 500 px width gives 1,
        // raised to 2.
        int n = Math.max(2, x / i);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, n);

        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Kind 13: a scope in delegate and a location settings checker, which must be non-null, in
     * state.
     */
    public ViewStateHolder2(ScopeProvider coroutineScope, LocationSettingsChecker locationSettingsChecker) {
        this.kind = 13;
        locationSettingsChecker.getClass();
        this.delegate = coroutineScope;
        this.state = locationSettingsChecker;

        LazyTask task = new LazyTask(10, this);
        LazyFactory.create(LazyMode.NONE, task);
    }

    /**
     * Generic constructor for any kind; note that state comes first and delegate second, and the
     * boolean is not used.
     */
    public ViewStateHolder2(Object state, Object delegate, int kind, boolean unused) {
        this.kind = kind;
        this.delegate = delegate;
        this.state = state;
    }


    /**
     * Kind 1, the permission flow: state is a boolean preference named permissionDialogShown,
     * defaulting to false, which requestPermission reads and sets.
     */
    public ViewStateHolder2(DialogHost manager, SharedPreferences preferences) {
        this.kind = 1;
        preferences.getClass();
        this.delegate = manager;
        this.state = new BooleanPref(preferences, "permissionDialogShown", false, 0);
    }

    /**
     * Kind 3, deletion analytics: the reporter in delegate and the ProfileSource in state, whose
     * ordinal chooses strings in getDialogTitleRes and showDeleteDialog.
     */
    public ViewStateHolder2(AppConfig eventManager, ProfileSource source) {
        this.kind = 3;
        eventManager.getClass();
        this.delegate = eventManager;
        this.state = source;
    }

    /**
     * Kind 16: the window manager in delegate and a DisplayMetrics instance in state.
     */
    public ViewStateHolder2(WindowManager windowManager) {
        this.kind = 16;
        this.state = new DisplayMetrics();
        this.delegate = windowManager;
    }

    /**
     * For kind 14, sets up the view-holder callback map and the animation layer used by
     * takeFlagCallback, putCallback, clearPendingFlag and removeEntry; any other kind gets a JSON
     * converter factory and a captured Type.
     */
    public ViewStateHolder2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.delegate = new IndexedMap(0);
                this.state = new LottieLayer();
                break;
            default:
                this.delegate = new JsonConverterFactory();
                Type type = new TypeCapture().type;
                type.getClass();
                this.state = type;
                break;
        }
    }

    /**
     * Reads no fields, so it behaves the same for every kind.
     */
    @Override
    public String[] getRequiredPermissions() {
        return DraweeControllerBuilderPool.requiredPermissions();
    }

    @Override
    public void addListener(Object op, StateSink callback) {
        // Locking on delegate serialises registry changes from addListener, removeListener and
        // subscribe on the same instance.
        synchronized (this.delegate) {
            ((ListenerRegistry) this.state).addListener(op, callback);
        }
    }

    @Override
    public void removeListener(Object op, StateSink callback) {
        synchronized (this.delegate) {
            ListenerRegistry registry = (ListenerRegistry) this.state;
            registry.removeListener(op, callback);
        }
    }

    @Override
    public StateSink subscribe(Object op) {
        synchronized (this.delegate) {
            ListenerRegistry registry = (ListenerRegistry) this.state;
            // Builds the returned sink under the same lock: an inner registration that ties the
            // registry to op, wrapped by one bound to this holder.
            SinkRegistration callback = new SinkRegistration(registry, 2, op);
            return new SinkRegistration(this, callback);
        }
    }

    @Override
    public ResultChannel getPhotoDirectory() throws PermissionRequiredException {
        // A directory that was already created is returned at once, without checking permissions
        // again.
        ResultChannel result = (ResultChannel) this.state;
        if (result != null) {
            return result;
        }

        String[] permissions = DraweeControllerBuilderPool.requiredPermissions();
        Context context = (Context) this.delegate;

        // The first permission with a non-zero check result aborts the call, and the exception
        // carries the full required list, not just the missing permission, so the caller can
        // request them all.
        for (String permission : permissions) {
            int permissionResult = DimensionUtils.checkPermission(context, permission);
            if (permissionResult != 0) {
                throw new PermissionRequiredException(DraweeControllerBuilderPool.requiredPermissions());
            }
        }

        // DIRECTORY_PICTURES is a folder name rather than an absolute path, so the resulting File
        // is a relative path made of that name and an app subfolder.
        result = new ResultChannel(17, new File(Environment.DIRECTORY_PICTURES + "/Nomerogram/Nomerogram Images"));
        this.state = result;
        return result;
    }

    /**
     * Hands out a stored callback at most once per flag: bit 4 yields first and bit 8 yields last,
     * and the bit is cleared on the way out. Once neither bit is left, the record leaves the map
     * and goes back to the pool. A holder with no record or a cleared bit gives null.
     */
    public Context2 takeFlagCallback(ViewHolder holder, int flag) {
        IndexedMap callbackRegistry = (IndexedMap) this.delegate;
        int index = callbackRegistry.indexOfKey(holder);

        if (index >= 0) {
            PooledMotionState transitionSet = (PooledMotionState) callbackRegistry.valueAt(index);
            if (transitionSet == null) {
                return null;
            }

            int currentFlags = transitionSet.index;
            // Null is returned when the bit is not set, so a second call with the same flag finds
            // nothing.
            if ((currentFlags & flag) != 0) {
                int newFlags = currentFlags & ~flag;
                transitionSet.index = newFlags;

                Context2 listenerSet;
                if (flag == 4) {
                    listenerSet = transitionSet.first;
                } else if (flag == 8) {
                    listenerSet = transitionSet.last;
                } else {
                    Connectivity.fail("Must provide flag PRE or POST");
                    return null;
                }

                // 12 masks bits 4 and 8. E.g. flags 12: taking 4 leaves 8 and the record stays;
                // taking 8 then leaves 0 and it is recycled. With flags 13, after both takes bit 1
                // remains, but the record is still removed.
                if ((newFlags & 12) == 0) {
                    callbackRegistry.removeAt(index);
                    transitionSet.index = 0;
                    transitionSet.first = null;
                    transitionSet.last = null;
                    // References are dropped before release so the pooled record keeps no
                    // callbacks alive.
                    PooledMotionState.POOL.release(transitionSet);
                }

                return listenerSet;
            }
        }

        return null;
    }

    /**
     * Stores listenerSet as the record's last callback and sets bit 8; the first call for a holder
     * takes a record from the pool and registers it. This method sets only last, never first.
     */
    public void putCallback(ViewHolder holder, Context2 listenerSet) {
        IndexedMap callbackRegistry = (IndexedMap) this.delegate;
        PooledMotionState transitionSet = (PooledMotionState) callbackRegistry.get(holder);

        if (transitionSet == null) {
            transitionSet = PooledMotionState.obtain();
            callbackRegistry.put(holder, transitionSet);
        }

        transitionSet.last = listenerSet;
        transitionSet.index |= 8;
    }

    public void clearPendingFlag(ViewHolder holder) {
        IndexedMap callbackRegistry = (IndexedMap) this.delegate;
        PooledMotionState transitionSet = (PooledMotionState) callbackRegistry.get(holder);

        if (transitionSet != null) {
            int flags = transitionSet.index;
            // Masking with -2 clears bit 1 and keeps every other bit, e.g. 13 becomes 12; the
            // record stays in the map even if no bits remain.
            int newFlags = flags & -2;
            transitionSet.index = newFlags;
        }
    }

    /**
     * Drops every trace of holder: its slot in the animation layer is marked deleted and its
     * callback record is removed, reset and returned to the pool.
     */
    public void removeEntry(ViewHolder holder) {
        LottieLayer animationLayer = (LottieLayer) this.state;
        int count = animationLayer.size();

        // Scans from the highest index down and stops at the first match, so only the last slot
        // holding this holder is marked.
        for (int i = count - 1; i >= 0; i--) {
            if (holder == animationLayer.valueAt(i)) {
                Object item = animationLayer.values[i];
                Object placeholder = ResourceDrawables.DELETED;

                // The slot gets the DELETED marker and compaction is flagged instead of the arrays
                // being shifted; a slot that is already deleted is left alone.
                if (item != placeholder) {
                    animationLayer.values[i] = placeholder;
                    animationLayer.needsCompaction = true;
                }
                break;
            }
        }

        IndexedMap callbackRegistry = (IndexedMap) this.delegate;
        PooledMotionState transitionSet = (PooledMotionState) callbackRegistry.remove(holder);

        // remove gives null for a holder with no record; otherwise the record is reset exactly as
        // in takeFlagCallback before it is pooled.
        if (transitionSet != null) {
            transitionSet.index = 0;
            transitionSet.first = null;
            transitionSet.last = null;
            PooledMotionState.POOL.release(transitionSet);
        }
    }

    /**
     * Runs onGranted at once when permission is already granted. Otherwise it either opens the
     * settings dialog or launches the system request, and both paths record that the dialog was
     * shown.
     */
    public void requestPermission(PermissionState permissionState, NoArgFunction onGranted) {
        permissionState.getClass();
        if (permissionState.isGranted()) {
            onGranted.invoke();
            return;
        }

        AbstractPreference dialogShown = (BooleanPref) this.state;
        boolean shouldShowRationale = false;
        // Registered before either path is chosen, so a grant that permissionState reports later
        // still reaches onGranted.
        permissionState.addListener(new PermissionGrantListener(0, onGranted));

        List statuses = permissionState.getStatuses();
        Iterator iterator = statuses.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof RationaleStatus) {
                shouldShowRationale = true;
                break;
            }
        }

        // Settings are offered only when the flag is set and no status asks for a rationale. E.g.
        // first call: flag false, so the request is launched and the flag becomes true; a later
        // call with no RationaleStatus opens settings instead.
        if ((Boolean) dialogShown.read(dialogShown.key) && !shouldShowRationale) {
            ((DialogHost) this.delegate).showSettingsDialog();
            dialogShown.write(Boolean.TRUE);
            return;
        }

        permissionState.launchRequest();
        dialogShown.write(Boolean.TRUE);
    }

    @Override
    public ClickBinder createViewHolder(LifecycleDialog inflater, DialogHost iconProvider) {
        // Kind 6 builds a navigation tooltip over the BottomNavigationView held in state; every
        // other kind builds an animated tooltip using the ComponentHolder4 in state.
        int kind = this.kind;
        switch (kind) {
            case 6: {
                AppDialog alertDialog = (AppDialog) inflater;
                alertDialog.getClass();
                // Each lookup is null-checked with getClass, so a layout that lacks one of these
                // ids fails here with NullPointerException instead of later.
                View holeyView = alertDialog.findViewById(2131296670);
                holeyView.getClass();
                HoleyView holeyView2 = (HoleyView) holeyView;
                View linearLayout = alertDialog.findViewById(2131296397);
                linearLayout.getClass();
                LinearLayout linearLayout2 = (LinearLayout) linearLayout;
                View imageView = alertDialog.findViewById(2131296398);
                imageView.getClass();
                ImageView imageView2 = (ImageView) imageView;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.state;
                // This view is looked up inside the navigation bar, not the dialog, and is passed
                // to the tooltip alongside the bar.
                View bottomNavigationView2 = bottomNavigationView.findViewById(2131296818);
                bottomNavigationView2.getClass();
                TextView textView = (TextView) alertDialog.findViewById(2131297144);
                TextView textView2 = (TextView) alertDialog.findViewById(2131297143);
                textView.getClass();
                textView.setText(2131821151);
                textView2.getClass();
                textView2.setText(2131821150);
                return new NavigationTooltip(alertDialog, holeyView2, linearLayout2, imageView2, bottomNavigationView2, bottomNavigationView);
            }
            default: {
                CompatDialog dialog = (AppDialog) inflater;
                dialog.getClass();
                View view = dialog.findViewById(2131296669);
                view.getClass();
                HoleyView holeyView3 = (HoleyView) view;
                View imageView3 = dialog.findViewById(2131296361);
                imageView3.getClass();
                ImageView imageView4 = (ImageView) imageView3;
                View textView3 = dialog.findViewById(2131296857);
                textView3.getClass();
                TextView textView4 = (TextView) textView3;
                View textView5 = dialog.findViewById(2131296856);
                textView5.getClass();
                TextView textView6 = (TextView) textView5;
                View lottieAnimationView = dialog.findViewById(2131296353);
                lottieAnimationView.getClass();
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) lottieAnimationView;
                lottieAnimationView2.setAnimation(2131755015);
                ComponentHolder4 resProvider = (ComponentHolder4) this.state;
                return new AnimatedTooltip(holeyView3, textView4, imageView4, textView6, lottieAnimationView2, resProvider);
            }
        }
    }

    @Override
    public LifecycleDialog createDialog(DialogHost iconProvider) {
        int kind = this.kind;
        // This local holds delegate despite its name: kind 6 expects a MainActivity, and every
        // other kind a plain Context.
        Object state = this.delegate;
        switch (kind) {
            case 6: {
                MainActivity activity = (MainActivity) state;
                AppDialogBuilder builder = new AppDialogBuilder(activity, 2131887422);
                int menuRes = 2131493038;
                builder.setView(menuRes);
                AppDialog alertDialog = builder.create();
                Window window = alertDialog.getWindow();
                // Edge-to-edge layout, with decor not fitting system windows, is applied only when
                // the dialog has a window.
                if (window != null) {
                    WindowInsetsHelper.setDecorFitsSystemWindows(window, false);
                }
                return alertDialog;
            }
            default: {
                Context context = (Context) state;
                AppDialogBuilder builder = new AppDialogBuilder(context, 2131887422);
                int viewRes = 2131493069;
                builder.setView(viewRes);
                AppDialog alertDialog = builder.create();
                ContextScope.adjustWindow(alertDialog);
                return alertDialog;
            }
        }
    }

    /**
     * Turns the stored option into a global night-mode code and re-applies it to every live
     * delegate, but only when the code changes.
     */
    public void applyNightMode() {
        int desiredMode;
        // Ordinal 0 maps to 1, 1 to 2 and 2 to -1, matching isNightMode: light, dark and follow
        // the system.
        switch (getNightMode().ordinal()) {
            case 0:
                desiredMode = 1;
                break;
            case 1:
                desiredMode = 2;
                break;
            case 2:
                desiredMode = -1;
                break;
            default:
                CoroutineMarker.throwNoWhenBranch();
                return;
        }

        DelegateConfig config = AppLocaleManager.config;

        // The guard accepts -1, 0, 1 and 2; the switch yields only -1, 1 or 2, so every option
        // passes.
        if (desiredMode != -1 && desiredMode != 0 && desiredMode != 1 && desiredMode != 2) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            return;
        }
        // Returning early when nothing changes skips the costly day/night pass over every
        // delegate.
        if (AppLocaleManager.defaultNightMode == desiredMode) {
            return;
        }

        AppLocaleManager.defaultNightMode = desiredMode;
        Object mutex = AppLocaleManager.delegatesLock;

        // The list of delegates is walked under its lock; references already cleared by garbage
        // collection give null and are skipped.
        synchronized (mutex) {
            WeakReferenceList refs = AppLocaleManager.activeDelegates;
            refs.getClass();

            WeakReferenceIterator iterator = new WeakReferenceIterator(refs);
            while (iterator.hasNext()) {
                WeakReference ref = (WeakReference) iterator.next();
                AppLocaleManager activeDelegate = (AppLocaleManager) ref.get();

                if (activeDelegate != null) {
                    ((AppLocaleContext) activeDelegate).applyDayNight(true, true);
                }
            }
        }
    }

    /**
     * Reads the stored option from the ThemeSettings in delegate; a missing value falls back to
     * SYSTEM.
     */
    public NightModeOption getNightMode() {
        ThemeSettings settings = (ThemeSettings) this.delegate;
        EnumPreference firstPrefWrapper = (EnumPreference) settings.nightModePreference;
        Object raw = firstPrefWrapper.read(firstPrefWrapper.key);

        NightModeOption result = (NightModeOption) raw;
        return result == null ? NightModeOption.SYSTEM : result;
    }

    public boolean isNightMode() {
        NightModeOption nightMode = this.getNightMode();

        // Ordinal 0 is always light and 1 always dark; 2 defers to the system, which also needs
        // Resources in state, so this kind must fill both fields.
        switch (nightMode.ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return isSystemDarkMode();
            default:
                CoroutineMarker.throwNoWhenBranch();
                return false;
        }
    }

    public boolean isSystemDarkMode() {
        Resources resources = (Resources) this.state;
        Configuration configuration = resources.getConfiguration();
        int uiMode = configuration.uiMode;
        int nightMask = 48;
        // 48 and 32 are Configuration's night mask and night-yes values; e.g. uiMode 0x21 masks to
        // 0x20, which counts as dark.
        uiMode &= nightMask;
        nightMask = 32;
        return uiMode == nightMask;
    }

    @Override
    public ScriptContext attachParameter(ScriptValue value) {
        ScriptContext context = (ScriptContext) this.delegate;
        // The value is bound on the result of copy(), not on the context in delegate, under the
        // parameter name held in state, and that name is also marked true in the copy's flags map.
        ScriptContext engineFrame = context.copy();
        String stateValue = (String) this.state;
        engineFrame.set(stateValue, value);
        ((HashMap) engineFrame.flags).put(stateValue, Boolean.TRUE);
        return engineFrame;
    }

    public void forwardEvent(String event, String target, Bundle extras, long timestamp) {
        try {
            ((ICallbackService) this.delegate).notifyCallback(event, target, extras, timestamp);
        } catch (RemoteException error) {
            // A RemoteException from the callback is logged as a warning through the service's
            // executor when it has one, and dropped when it does not; other exceptions still
            // propagate.
            AppExecutor executor = ((AppMeasurementDynamiteService) this.state).d;

            if (executor != null) {
                Logger2 logger = executor.logger;
                AppExecutor.ensureInitialized(logger);
                logger.warningLog.log(error, "Event interceptor threw exception");
            }
        }
    }

    @Override
    public Object handle(Continuation completion) {
        SyncPreferences prefs = (SyncPreferences) this.state;
        AbstractPreference lastUpdate = prefs.lastSyncTime;
        long last = ((Number) lastUpdate.read(lastUpdate.key)).longValue();
        long current = System.currentTimeMillis();
        long threshold = SyncTiming.INTERVAL_MS;

        // Skips the sync until INTERVAL_MS has passed since the last one. E.g. last 1,000 with
        // interval 60,000: any time before 61,000 returns FALSE; at exactly 61,000 the sum equals
        // current, and the sync runs.
        if (last + threshold > current) {
            return Boolean.FALSE;
        }

        DefaultDispatcher dispatcher = Constants.DEFAULT_VALUE;
        BackgroundSyncCoroutine syncCoroutine = new BackgroundSyncCoroutine(this, null, 4);

        // The sync coroutine receives this holder, and its result is what handle returns.
        return PlateMapper.withContext(ContextElements.EMPTY, syncCoroutine, completion);
    }

    /**
     * Maps the ProfileSource in state to a string resource; sources 1 to 3 share one string, and
     * showDeleteDialog reuses this for its second event.
     */
    public int getDialogTitleRes() {
        ProfileSource source = (ProfileSource) this.state;
        switch (source.ordinal()) {
            case 0:
                return 2131820831;
            case 1:
            case 2:
            case 3:
                return 2131820832;
            case 4:
                return 2131820830;
            case 5:
                return 2131820829;
            default:
                CoroutineMarker.throwNoWhenBranch();
                return 0;
        }
    }

    /**
     * Reports two analytics events for a photo deletion. The first pairs a string chosen by the
     * error kind with one chosen by the profile source; the second uses fixed strings plus
     * getDialogTitleRes.
     */
    public void showDeleteDialog(PlateCaptchaError plateCaptchaError) {
        int titleRes;
        AppConfig loginType = (AppConfig) this.delegate;
        switch (plateCaptchaError.ordinal()) {
            case 0:
                titleRes = 2131821088;
                break;
            case 1:
                titleRes = 2131821089;
                break;
            default:
                CoroutineMarker.throwNoWhenBranch();
                return;
        }

        HashMap keyValue1 = new HashMap();
        int screen = 2131821087;
        // Saves the error-based string before titleRes is reused for the source-based one below.
        int animation = titleRes;

        switch (((ProfileSource) this.state).ordinal()) {
            case 0:
                titleRes = 2131821091;
                break;
            case 1:
            case 2:
                titleRes = 2131821092;
                break;
            case 3:
                titleRes = 2131821090;
                break;
            case 4:
                // Sources 4 and 5 stop here, before either event is reported.
                Connectivity.fail("На экране списка фото нет удаления фото");
                return;
            case 5:
                Connectivity.fail("На экране госномена нет удаления фото");
                return;
            default:
                CoroutineMarker.throwNoWhenBranch();
                return;
        }

        int screenBottom2 = titleRes;

        ScreenEvent event1 = new ScreenEvent(screen, animation, screenBottom2, keyValue1, null, null, null, null, null, null, AnimationSpeed.NORMAL);
        loginType.report(event1);

        HashMap keyValue2 = new HashMap();
        screen = 2131820815;
        animation = 2131820826;
        // Sources 1 to 3 give the same string here, so their second events are identical.
        int fontSize = this.getDialogTitleRes();

        ScreenEvent event2 = new ScreenEvent(screen, animation, fontSize, keyValue2, null, null, null, null, null, null, AnimationSpeed.NORMAL);
        loginType.report(event2);
    }

    /**
     * Hides the panel with its hide animation, unbinds all three slots, then collapses the spacer
     * held in delegate.
     */
    public void hidePanel() {
        PanelViews panel = (PanelViews) this.state;
        View container = (LinearLayout) panel.container;
        container.startAnimation((Animation) panel.hideAnimation);
        // 8 is View.GONE, so the container stops taking layout space.
        container.setVisibility(8);
        ((BindableSlot) panel.firstSlot).bind(null, null);
        ((BindableSlot) panel.secondSlot).bind(null, null);
        ((BindableSlot) panel.thirdSlot).bind(null, null);
        View spacer = ((SpacerHolder) this.delegate).view;
        spacer.setVisibility(8);
        ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
        // Height 0 is set as well as GONE, and setLayoutParams is called again so the change
        // reaches layout.
        layoutParams.height = 0;
        spacer.setLayoutParams(layoutParams);
    }
}
