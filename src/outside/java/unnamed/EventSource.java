/*
 * Each constructor fixes kind and fills the four untyped slots, first to fourth, with the objects
 * one role needs, and each method casts those slots back to the types that role stored, so a
 * method only works on an instance built by the matching constructor. onStart is the one method
 * that branches on kind: kind 1 flushes an error sink and calls three factories, while every other
 * kind checks a tag and a poll provider before dismissing. Several roles keep state in the slots
 * between calls: kind 13 holds the dialog on screen in fourth and mirrors it into a saved
 * isDialogShowing flag, kind 22 keeps a token-to-runnable map guarded by the lock object in third,
 * and kind 15 swaps its scroll listener in fourth. Kinds 6 and 25 are factories that pick a
 * preference or saved-state property class by type token, and kind 26 caches models by key under a
 * lock.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.norlavia.android.archy.widget.container.RootVerticalScrollView;
import com.norlavia.android.survey.data.voc.VocModel;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.search.ui.old.behavior.SavingStateToolbar;
import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.vin.nativescreen.pager.SwipeControlableViewPager;
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;

/**
 * onStart and reload are interface overrides shared by every kind, so each implementation has to
 * read the slots the way one particular constructor laid them out.
 */
public final class EventSource
        implements Callbacks, Observer, Callback2 {
    @Override
    public final void onStart() {
        // Kinds 0 and 1 have their own branches (kind 0's stands in src/main). Every other kind takes
        // the default branch.
        switch (kind) {
            // Kind 1: the error sink made by first is flushed, then the other three factories are
            // called and their products are dropped, so any work they do when called happens
            // during this onStart.
            case 1:
                ((ErrorSink) ((PhotoPickerComponentFactory) first).get()).flush();
                ((PhotoPickerComponentFactory) second).get();
                ((PhotoPickerComponentFactory) third).get();
                ((PhotoPickerComponentFactory) fourth).get();
                break;
            default:
                // A non-null tag in first, together with a non-null provider in second that yields
                // a non-null model, leads to fetching fourth's value and stopping. A null tag, a
                // null provider or a null model all fall through to dismissing third.
                if ((String) first != null) {
                    Provider2 vocProvider = (Provider2) second;
                    if ((vocProvider != null ? (VocModel) vocProvider.get() : null) != null) {
                        ((Provider2) fourth).get();
                        break;
                    }
                }
                ((IntentLauncher2) third).dismiss();
                break;
        }
    }

    /**
     * Kind 13, a dialog that outlives recreation: first creates the dialog, second is the saved
     * isDialogShowing flag, third collects live dialogs and fourth holds the one on screen. Both
     * flags are registered with the injector before either is read.
     */
    public EventSource(AppContext injector, LifecycleCleaner lifecycleCleaner, ResponseProvider dialogProvider) {
        this.kind = 13;
        this.third = lifecycleCleaner;
        this.first = dialogProvider;
        BundleProperty dialogShowing = new BundleProperty("isDialogShowing", null, 6);
        second = dialogShowing;
        BundleProperty needAnimation = new BundleProperty("needAnimation", null, 6);
        injector.register(needAnimation);
        injector.register(dialogShowing);
        // needAnimation is built with a null default, so it becomes true only when getOrDefault
        // finds nothing stored, as on a first creation. Any stored value, even false, makes it
        // false.
        needAnimation.value = needAnimation.getOrDefault(needAnimation.defaultValue) == null;
        // A dialog that was showing before is shown again here. showDialog also sets the flag back
        // to true, so the saved state stays consistent.
        if ((Boolean) dialogShowing.getOrDefault(Boolean.FALSE)) {
            showDialog();
        }
    }

    public void dismissCurrent() {
        ((IntentLauncher2) third).dismiss();
    }

    /**
     * Reads kind 16's layout, where third is the controller and fourth the analytics. Each loaded
     * entry becomes a key and count pair, and the pairs are joined with commas into withNewPhotos.
     * hasNewPhotos is "false" only when nothing was loaded.
     */
    public void showNewPhotos() {
        Iterable iterable = (List) RuntimeUtils.loadEntity(((ActionHandler) ((AppController) third).actions).items, true, false, new PlateActionRunnable(18));
        ArrayList entries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (CachedPhotoEntry photo : (Iterable<CachedPhotoEntry>) iterable) {
            entries.add(new Pair2(photo.key, photo.count));
        }
        String imgsWithNew = StringJoiner.join(entries, ",", null, null, new JoinTransform(4), 30);
        Analytics access = (Analytics) fourth;
        Pair2[] pairs = new Pair2[2];
        pairs[0] = new Pair2("withNewPhotos", imgsWithNew);
        pairs[1] = new Pair2("hasNewPhotos", String.valueOf(!entries.isEmpty()));
        Map data = MapUtils.mapOf(pairs);

        access.log(new ScreenEvent(Integer.valueOf(2131821256), Integer.valueOf(2131821285), null, data, null, null, null, 244));
    }

    /**
     * The runnable is stored under its token before it is posted, so cancelDelayedTask can find
     * it. The map in fourth is only changed while holding the lock object in third. The delay of
     * 5,400,000 ms is 90 minutes.
     */
    public void postDelayedTask(Token token) {
        token.getClass();
        Runnable runnable = new HideRunnable(this, 26, token);
        synchronized (third) {
            ((LinkedHashMap) fourth).put(token, runnable);
        }
        ((Handler) ((HandlerHolder) first).handler).postDelayed(runnable, 5_400_000L);
    }

    /**
     * The map entry is removed under the lock, but the handler call is made outside it. A token
     * that was never posted, or was already cancelled, gives null, and nothing is removed from the
     * handler.
     */
    public void cancelDelayedTask(Token token) {
        token.getClass();
        Runnable runnable;
        synchronized (third) {
            runnable = (Runnable) ((LinkedHashMap) fourth).remove(token);
        }
        if (runnable != null) {
            ((Handler) ((HandlerHolder) first).handler).removeCallbacks(runnable);
        }
    }

    /**
     * A running animation is cancelled first so it can't keep moving the toolbar after this call.
     * When animated, a fresh animator slides from the current translation to 0. Otherwise the
     * scheduled hiding is dropped and the toolbar jumps to 0.
     */
    public void setToolbarVisible(boolean animated) {
        SavingStateToolbar toolbar = (SavingStateToolbar) first;
        toolbar.setVisibility(View.VISIBLE);
        if (((ValueAnimator) third).isRunning()) {
            ((ValueAnimator) third).cancel();
        }
        if (animated) {
            animateTranslation(toolbar.getTranslationY(), 0);
        } else {
            // Drop the scheduled hiding and show the toolbar at once
            toolbar.removeCallbacks(toolbar.hideRunnable);
            toolbar.setTranslationY(0);
        }
    }

    /**
     * Each call puts a new animator in third. setToolbarVisible checks that animator and cancels
     * it if it is still running. For example, from -56 to 0 the animation lasts 200 ms, and fourth
     * receives every frame.
     */
    public void animateTranslation(float from, float to) {
        third = ValueAnimator.ofFloat(from, to);
        ((ValueAnimator) third).setDuration(200);
        ((ValueAnimator) third).addUpdateListener((UpdateListener) fourth);
        ((ValueAnimator) third).start();
    }

    /**
     * Reads analytics from source.third, the slot where kind 18 keeps it. Bit 8 of mask discards
     * data. For example, reload passes 9, and 9 & 8 = 8, so the event is logged with the empty
     * map.
     */
    public static void trackEvent(EventSource source, int action, String label, Map data, int mask) {
        if ((mask & 8) != 0) {
            data = null;
        }
        Analytics access = (Analytics) source.third;
        Map eventData = data == null ? EmptyMapHolder.EMPTY : data;
        access.log(new ScreenEvent(Integer.valueOf(2131821322), Integer.valueOf(action), null, eventData, null, null, label, 180));
    }

    /**
     * With no dialog in fourth this call does nothing. Otherwise the dialog is dismissed, removed
     * from the cleaner's set and the saved flag is cleared. Setting fourth to null stops a later
     * showDialog from dismissing the same dialog again.
     */
    public void hideDialog() {
        if (((LifecycleDialog) fourth) == null) return;
        ((LifecycleDialog) fourth).dismiss();
        ((HashSet) ((LifecycleCleaner) third).dialogs).remove(((LifecycleDialog) fourth));
        ((BundleProperty) second).value = false;
        fourth = null;
    }

    /**
     * Kind 8: fourth keeps what taskExecutors.snapshot() returned at construction, not the
     * PageState itself. third is not null-checked, unlike first and second.
     */
    public EventSource(TokenProvider2 mainThreadRunner, MultiTypeDelegate worker, IntentLauncher2 backgroundRunner, PageState taskExecutors) {
        this.kind = 8;
        mainThreadRunner.getClass();
        worker.getClass();
        this.first = mainThreadRunner;
        this.second = worker;
        this.third = backgroundRunner;
        this.fourth = taskExecutors.snapshot();
    }

    /**
     * Kind 16: the processor's two listener slots are pointed back at this instance, with codes 0
     * and 1 telling the two callbacks apart.
     */
    public EventSource(PhotoResultProcessor photoResultProcessor, SchedulerHolder schedulers, AppController controller, Analytics eventCallback) {
        this.kind = 16;
        photoResultProcessor.getClass();
        schedulers.getClass();
        controller.getClass();
        eventCallback.getClass();
        this.first = photoResultProcessor;
        this.second = schedulers;
        this.third = controller;
        this.fourth = eventCallback;
        photoResultProcessor.primaryListener = new ListenerAction(0, this);
        photoResultProcessor.secondaryListener = new ListenerAction(1, this);
    }

    /**
     * Kind 2: the loader is started inside the constructor, so loading begins as soon as the
     * instance exists. Only the repository and cache are kept. rv and navigator live on only in
     * the loader's consumer, refresh and retry actions.
     */
    public EventSource(ReportCallbackHolder rv, ReportContext reportDataRepository, EventSource navigator, ReportRepository cache) {
        this.kind = 2;
        rv.getClass();
        reportDataRepository.getClass();
        cache.getClass();
        this.first = reportDataRepository;
        this.second = cache;
        ReportLoader builder = new ReportLoader(reportDataRepository, ReportItem.class);
        builder.mode = 3;
        builder.consumer = new ConsumerState(18, navigator);
        builder.refreshAction = new RefreshAction(navigator, rv, this);
        builder.retryAction = new RefreshAction(navigator, this, rv);
        builder.start();
    }

    public EventSource(String tag, ResultHolder photo, IntentLauncher2 repository, ResultHolder cache) {
        this.kind = 28;
        repository.getClass();
        cache.getClass();
        this.first = tag;
        this.second = photo;
        this.third = repository;
        this.fourth = cache;
    }

    /**
     * Kind 6, a shared-preferences parameter: first is the value type, second the key, third the
     * fallback value and fourth the preferences. createPrefsParameter reads them.
     */
    public EventSource(TypeToken type, String key, Integer source, SharedPreferences prefs) {
        this.kind = 6;
        key.getClass();
        prefs.getClass();
        this.first = type;
        this.second = key;
        this.third = source;
        this.fourth = prefs;
    }

    /**
     * The type token chooses the storage code: 0 for boolean, 1 for float, 2 for int, 3 for long
     * and 4 for String. A fallback of the wrong type becomes null. For example, type int with
     * fallback 5L gets a null default, because a Long is not an Integer.
     */
    public AbstractPreference createPrefsParameter() {
        Object fallback = this.third;
        SharedPreferences prefs = (SharedPreferences) this.fourth;
        String name = (String) this.second;
        TypeToken type = (TypeToken) this.first;
        if (type.equals(TypeTokens.of(boolean.class))) {
            Object object = fallback instanceof Boolean ? (Boolean) fallback : null;
            return new BooleanPref(prefs, name, object, 0);
        }
        if (type.equals(TypeTokens.of(float.class))) {
            Object object = fallback instanceof Float ? (Float) fallback : null;
            return new BooleanPref(prefs, name, object, 1);
        }
        if (type.equals(TypeTokens.of(int.class))) {
            Object object = fallback instanceof Integer ? (Integer) fallback : null;
            return new BooleanPref(prefs, name, object, 2);
        }
        if (type.equals(TypeTokens.of(long.class))) {
            Object object = fallback instanceof Long ? (Long) fallback : null;
            return new BooleanPref(prefs, name, object, 3);
        }
        if (type.equals(TypeTokens.of(String.class))) {
            Object object = fallback instanceof String ? (String) fallback : null;
            return new BooleanPref(prefs, name, object, 4);
        }
        // Enums are checked only after the exact primitive and String matches.
        if (IntegerUtils.toJavaClass(type).isEnum()) {
            Class enumClass = IntegerUtils.toJavaClass(type);
            Enum object = fallback instanceof Enum ? (Enum) fallback : null;
            return new EnumPreference(prefs, name, enumClass, object);
        }
        // An unsupported type is logged and null is returned, so callers must handle a missing
        // parameter.
        Connectivity.logMisuse("PrefsParameter(", name, ") Error: misuse delegate for unsupported ", type.getQualifiedName(),
                ", consider using delegate for json prefs parameter.");
        return null;
    }

    /**
     * Kind 25, a saved-state property: first is the type, second the key, third the store and
     * fourth the fallback. createPreference reads them.
     */
    public EventSource(TypeToken type, String key, StateStore store, Object fallback) {
        this.kind = 25;
        key.getClass();
        store.getClass();
        this.first = type;
        this.second = key;
        this.third = store;
        this.fourth = fallback;
    }

    /**
     * Exact types are matched first. The enum, Parcelable and Serializable checks are
     * assignability tests, so their order decides the result. Enums are Serializable, and without
     * the earlier enum check they would land in the last branch.
     */
    public BundleProperty createPreference() {
        StateStore store = (StateStore) this.third;
        Object fallback = this.fourth;
        String key = (String) this.second;
        TypeToken bodyType = (TypeToken) this.first;
        if (bodyType.equals(TypeTokens.of(int.class))) {
            Integer integer = fallback instanceof Integer ? (Integer) fallback : null;
            return new BundleProperty(key, integer, store);
        }
        if (bodyType.equals(TypeTokens.of(String.class))) {
            String text = fallback instanceof String ? (String) fallback : null;
            return new BundleProperty(key, text, store);
        }
        if (bodyType.equals(TypeTokens.of(boolean.class))) {
            Boolean flag = fallback instanceof Boolean ? (Boolean) fallback : null;
            return new BundleProperty(key, flag, store);
        }
        if (bodyType.equals(TypeTokens.of(CharSequence.class))) {
            Object cs = fallback instanceof CharSequence ? (CharSequence) fallback : null;
            return new BundleProperty(key, cs, store, 1);
        }
        if (bodyType.equals(TypeTokens.of(float.class))) {
            Object f = fallback instanceof Float ? (Float) fallback : null;
            return new BundleProperty(key, f, store, 2);
        }
        if (bodyType.equals(TypeTokens.of(long.class))) {
            Object l = fallback instanceof Long ? (Long) fallback : null;
            return new BundleProperty(key, l, store, 6);
        }
        if (bodyType.equals(TypeTokens.of(int[].class))) {
            Object ai = fallback instanceof int[] ? (int[]) fallback : null;
            return new BundleProperty(key, ai, store, 3);
        }
        if (IntegerUtils.toJavaClass(bodyType).isEnum()) {
            Object eObj = fallback instanceof Enum ? (Enum) fallback : null;
            return new EnumBundleProperty(key, eObj, store, 9);
        }
        // A class that is both Parcelable and Serializable gets the Parcelable property, because
        // this branch comes first.
        if (Parcelable.class.isAssignableFrom(IntegerUtils.toJavaClass(bodyType))) {
            Parcelable parcelable = fallback instanceof Parcelable ? (Parcelable) fallback : null;
            return new BundleProperty(key, parcelable, store);
        }
        // Unlike createPrefsParameter, an unsupported type here throws instead of returning null.
        if (!Serializable.class.isAssignableFrom(IntegerUtils.toJavaClass(bodyType))) {
            throw new IllegalArgumentException("Property(" + key + ") Error: misuse delegate for unsupported " + bodyType.getQualifiedName());
        }
        Serializable serial = fallback instanceof Serializable ? (Serializable) fallback : null;
        return new BundleProperty(key, serial, store);
    }

    /**
     * Kind 5, a popup menu on the anchor: first is the menu and second the popup helper. The menu
     * callback and the dismiss listener both call back into this instance.
     */
    public EventSource(Context context, View anchor) {
        this.kind = 5;
        MenuModel menu = new MenuModel(context);
        this.first = menu;
        menu.callback = new HolderAdapter(5, this);
        PopupHelper helper = new PopupHelper(context, menu, anchor, false, 2130904180, 0);
        this.second = helper;
        helper.gravity = 8388613;
        helper.dismissListener = new PopupCallback(1, this);
    }

    /**
     * Kind 19: third is a channel made at construction, and fourth a fresh MultiTypeDelegate. The
     * completion hook is added only when the scope's context holds a job, so a scope without one
     * registers nothing.
     */
    public EventSource(AppConfig scope, EventSink sink, EventQueue queue) {
        this.kind = 19;
        this.first = scope;
        this.second = queue;
        this.third = Preconditions.createChannel(Integer.MAX_VALUE, 6, null);
        this.fourth = new MultiTypeDelegate(9);
        Key job = (Key) scope.coroutineContext().get(JobKey.INSTANCE);
        if (job != null) {
            job.onComplete(new KeyListener(sink, 3, this));
        }
    }

    /**
     * Kind 7, camera preview: second collects frame listeners, and third, the preview size, starts
     * null. Until third is set, onPreviewFrame only warns.
     */
    public EventSource(Camera camera) {
        this.kind = 7;
        camera.getClass();
        this.first = camera;
        this.second = new LinkedHashSet<>();
        this.fourth = FrameFormats.DEFAULT;
    }

    /**
     * Works on kind 20's layout, where first is the presenter and fourth the list the constructor
     * made.
     */
    public static final void dispatchUpdate(EventSource source) {
        ((PlateSearchPresenter) source.first).snapshotItems();
        Iterator iterator = ((ArrayList) source.fourth).iterator();
        if (iterator.hasNext()) {
            throw HashUtils.unexpected(iterator);
        }
    }

    /**
     * The layout listener is added and removed together with the scroll listener. It is removed
     * only when a scroll listener was attached, so it is never removed without having been added.
     * Passing null just clears both.
     */
    public void setScrollListener(ScrollHintListener listener) {
        LayoutListener layoutListener = (LayoutListener) this.third;
        View root = (ViewGroup) this.first;
        ViewTreeObserver.OnScrollChangedListener currentListener = (ViewTreeObserver.OnScrollChangedListener) this.fourth;
        if (currentListener != null) {
            root.getViewTreeObserver().removeOnScrollChangedListener(currentListener);
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        this.fourth = listener;
        if (listener == null) {
            return;
        }
        root.getViewTreeObserver().addOnScrollChangedListener(listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * The poll is bound only when one is loaded and the state reports active. The one-time
     * analytics flag in fourth is checked afterwards.
     */
    @Override
    public void reload() {
        BundleProperty sentFlag = (BundleProperty) fourth;
        ImageDecoder2 source = (ImageDecoder2) second;
        Poll p = (Poll) ((ValueHolder) source.poll).getValue();
        if (p != null) {
            Checkable state = (Checkable) source.state;
            if (state != null ? state.isActive() : false) {
                PollHolder holder = (PollHolder) first;
                Poll s = (ShortPoll) p;
                holder.pollView.bind(0, s, holder.listeners);
                // sentFlag lives in the saved-state store, so once it is true the event is not
                // sent again for that store. Passing 9 includes bit 8, so no data is sent.
                if (!(Boolean) sentFlag.getOrDefault(sentFlag.defaultValue)) {
                    trackEvent(this, 2131821324, String.valueOf(s.getId()), null, 9);
                    sentFlag.value = Boolean.TRUE;
                }
            }
        }
    }

    /**
     * Wrappers are matched by identity with ==, so the same holder always gets the same wrapper. A
     * new wrapper is added to the list only on a miss.
     */
    public ActionModeWrapper obtainCallbackHolder(ActionModeHolder holder) {
        ArrayList wrappers = (ArrayList) third;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper item = (ActionModeWrapper) wrappers.get(i);
            if (item != null && item.wrapped == holder) {
                return item;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) second, holder);
        wrappers.add(wrapper);
        return wrapper;
    }

    /**
     * The menu wrapper is cached per menu, so repeated calls for one menu reuse a single wrapper.
     * A miss casts the menu to MenuModel.
     */
    public boolean onCreateActionMode(ActionModeHolder actionModeHolder, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) first;
        ActionModeWrapper wrapper = obtainCallbackHolder(actionModeHolder);
        MenuWrapperCache cache = (MenuWrapperCache) fourth;
        Menu wrappedMenu = (Menu) cache.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) second, (MenuModel) menu);
            cache.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Unlike menus, item wrappers are not cached: each click builds a new one.
     */
    public boolean onActionItemClicked(ActionModeHolder holder, MenuItem item) {
        return ((ActionMode.Callback) first).onActionItemClicked(obtainCallbackHolder(holder), new MenuItemWrapper((Context) second,
                (MenuEntry) item));
    }

    /**
     * Each listener in second receives the frame, then its buffer is handed back to the camera
     * through addCallbackBuffer. When the preview size is null the frame is dropped with a
     * warning, and the buffer is not handed back.
     */
    public void onPreviewFrame(byte[] data) {
        Ratio previewSize = (Ratio) third;
        if (previewSize != null) {
            Frame frame = new Frame(previewSize, data, ((DatabaseFileDeleter) fourth).format);
            Iterator listener = ((LinkedHashSet) (second)).iterator();
            while (listener.hasNext()) ((ThrowingFunction) listener.next()).invoke(frame);
            ((Camera) first).addCallbackBuffer(frame.data);

        } else {
            IdGenerator.warn("previewSize is null. Frame was not added?");
        }
    }

    /**
     * Kind 10: the pager's page count is taken from the tab count at construction. The pager gets
     * a listener built on the tabs, and the tabs get one built on this instance and the pager.
     */
    public EventSource(View mount, TextView msgError, SwipeControlableViewPager name, TabLayout slashes, ViewModelHolder vv) {
        this.kind = 10;
        this.first = msgError;
        this.second = slashes;
        name.setAdapter(new TabPagerAdapter(vv, slashes.getTabCount()));
        mount.setOnClickListener(new ClickDelegate(28, this));
        name.b(new TabLayoutPageListener(slashes));
        slashes.a(new TabSelectListener(this, name));
    }

    /**
     * Kind 12: codes 0 and 1 on the shared dispatcher tell clicks on mount apart from clicks on
     * the avatar action.
     */
    public EventSource(View mount, TextView nickname, View avatarAction) {
        this.kind = 12;
        this.first = nickname;
        this.second = avatarAction;
        mount.setOnClickListener(new ClickDispatcher3(0, this));
        avatarAction.setOnClickListener(new ClickDispatcher3(1, this));
    }

    /**
     * Kind 15: second is a Rect made once for reuse, and third the layout listener that
     * setScrollListener attaches and detaches.
     */
    public EventSource(RootVerticalScrollView holder) {
        this.kind = 15;
        holder.getClass();
        this.first = holder;
        this.second = new Rect();
        this.third = new LayoutListener(this, 1);
    }

    /**
     * Kind 24: every slot starts as an empty container.
     */
    public EventSource() {
        this.kind = 24;
        this.first = new SmallMap(0);
        this.second = new SparseArray<>();
        this.third = new IdMap();
        this.fourth = new SmallMap(0);
    }

    /**
     * Kind 22: third is a plain Object used only as the lock around the token map in fourth.
     */
    public EventSource(HandlerHolder handlerHolder, DelayedTaskListener listener) {
        this.kind = 22;
        handlerHolder.getClass();
        this.first = handlerHolder;
        this.second = listener;
        this.third = new Object();
        this.fourth = new LinkedHashMap<>();
    }

    /**
     * Kind 21, adapting an action-mode callback: third holds the wrappers obtainCallbackHolder
     * reuses, and fourth caches the menu wrappers.
     */
    public EventSource(Context context, ActionMode.Callback callback) {
        this.kind = 21;
        this.second = context;
        this.first = callback;
        this.third = new ArrayList<>();
        this.fourth = new MenuWrapperCache(0);
    }

    /**
     * Kind 18: fourth is a saved flag with default false, used by reload to send the poll
     * analytics only once. Both poll listeners call back into this instance.
     */
    public EventSource(StateStore store, PollHolder holder, ImageDecoder2 source, Analytics analytics) {
        this.kind = 18;
        source.getClass();
        analytics.getClass();
        this.first = holder;
        this.second = source;
        this.third = analytics;
        this.fourth = new BundleProperty("shortPollBeggarAnalyticsSent", Boolean.FALSE, store, 0);
        PollAction action = new PollAction(14, this);
        PollListeners listeners = holder.listeners;
        listeners.primaryListener = action;
        listeners.secondaryListener = new PollCallback(9, this);
    }

    public EventSource(ModelStore store, ModelFactory factory, ExtrasBase extras) {
        this.kind = 26;
        store.getClass();
        extras.getClass();
        this.first = store;
        this.second = factory;
        this.third = extras;
        this.fourth = new SyncLock();
    }

    /**
     * All work runs under the lock in fourth. A stored model of the requested type is returned as
     * is, and a missing or mismatched one is rebuilt. AbstractMethodError is what the runtime
     * throws when a factory class lacks an interface method, so each catch falls back to an older
     * creation method. A replaced model is cleared.
     */
    public StoredModel getModel(TypeToken type, String key) {
        StoredModel model;
        synchronized ((SyncLock) fourth) {
            ModelStore store = (ModelStore) this.first;
            model = (StoredModel) store.models.get(key);
            // A stored model of the requested type is reused as is
            if (type.isInstance(model)) {
                if ((ModelFactory) this.second instanceof RequeryFactory) {
                    model.getClass();
                }
                model.getClass();
            } else {
                ModelExtras extras = new ModelExtras((ExtrasBase) this.third);
                ExtrasKey keyEntry = ModelKeys.KEY;
                extras.values.put(keyEntry, key);
                ModelFactory factory = (ModelFactory) this.second;
                try {
                    model = factory.createForType(type, extras);
                } catch (AbstractMethodError e) {
                    try {
                        model = factory.createForClass(IntegerUtils.toJavaClass(type), extras);
                    } catch (AbstractMethodError e1) {
                        model = factory.create(IntegerUtils.toJavaClass(type));
                    }
                }
                ModelStore updatedStore = (ModelStore) this.first;
                StoredModel previous = (StoredModel) updatedStore.models.put(key, model);
                if (previous != null) {
                    previous.clear();
                }
            }
        }
        return model;
    }

    /**
     * Only kind is set. Every slot stays null until a caller fills it.
     */
    public EventSource(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 27: first moves forward and second moves backward, both bound to this instance, and
     * fourth is the pager.
     */
    public EventSource(ViewPager2 pager) {
        this.kind = 27;
        this.fourth = pager;
        this.first = new HolderAdapter(20, this);
        this.second = new PageCommand(this);
    }

    /**
     * All four paging actions are removed first, then only the usable ones are added back: forward
     * while pager.o is below itemCount - 1, and backward while it is above 0. For example, with 3
     * items and pager.o at 0 only forward is added. With no adapter, zero items or pager.C false,
     * none are added.
     */
    public void updatePageActions() {
        PageCommand backward = (PageCommand) this.second;
        HolderAdapter forward = (HolderAdapter) this.first;
        ViewPager2 pager = (ViewPager2) this.fourth;
        int previousAction = android.R.id.accessibilityActionPageLeft;
        AccessibilityHelper.removeAction(pager, android.R.id.accessibilityActionPageLeft);
        AccessibilityHelper.notifyStateChanged(pager, 0);
        AccessibilityHelper.removeAction(pager, android.R.id.accessibilityActionPageRight);
        AccessibilityHelper.notifyStateChanged(pager, 0);
        AccessibilityHelper.removeAction(pager, android.R.id.accessibilityActionPageUp);
        AccessibilityHelper.notifyStateChanged(pager, 0);
        AccessibilityHelper.removeAction(pager, android.R.id.accessibilityActionPageDown);
        AccessibilityHelper.notifyStateChanged(pager, 0);
        if (pager.getAdapter() != null) {
            int itemCount = pager.getAdapter().a();
            if (itemCount != 0 && pager.C) {
                if (pager.getOrientation() == 0) {
                    // Right-to-left layout swaps the left and right paging actions
                    boolean rtl = pager.r.b.getLayoutDirection() == 1;
                    int nextAction = rtl ? android.R.id.accessibilityActionPageLeft
                            : android.R.id.accessibilityActionPageRight;
                    if (rtl) {
                        previousAction = android.R.id.accessibilityActionPageRight;
                    }
                    if (pager.o < itemCount - 1) {
                        AccessibilityHelper.replaceAction(pager, new AccessibilityAction(nextAction), null, forward);
                    }
                    if (pager.o > 0) {
                        AccessibilityHelper.replaceAction(pager, new AccessibilityAction(previousAction), null, backward);
                        return;
                    }
                } else {
                    if (pager.o < itemCount - 1) {
                        AccessibilityHelper.replaceAction(pager, new AccessibilityAction(android.R.id.accessibilityActionPageDown), null, forward);
                    }
                    if (pager.o > 0) {
                        AccessibilityHelper.replaceAction(pager, new AccessibilityAction(android.R.id.accessibilityActionPageUp), null, backward);
                    }
                }
            }
        }
    }

    /**
     * Any dialog already in fourth is dismissed first, so at most one is tracked. The new dialog
     * is added to the cleaner's set before it is shown, and the saved flag is set to true.
     */
    public void showDialog() {
        if ((LifecycleDialog) (this.fourth) != null) {
            ((LifecycleDialog) (this.fourth)).dismiss();
        }
        Dialog dialog = ((ResponseProvider) (first)).createDialog();
        this.fourth = dialog;
        dialog.setOnDismissListener(new DismissListener(this, 0));
        LifecycleCleaner cleaner = (LifecycleCleaner) this.third;
        LifecycleDialog current = (LifecycleDialog) this.fourth;
        ((HashSet) cleaner.dialogs).add(current);
        ((LifecycleDialog) fourth).show();

        ((BundleProperty) second).value = true;

    }

    /**
     * Kind 20: third and the model listener are both bound to this instance, and fourth starts as
     * an empty list.
     */
    public EventSource(PlateCoordinator2 model, PlateSearchPresenter view, SearchConfig view2, AppAnalytics controller) {
        this.kind = 20;
        model.getClass();
        view.getClass();
        view2.getClass();
        controller.getClass();
        this.first = view;
        this.second = controller;
        this.third = new ApiListener1(1, this);
        this.fourth = new ArrayList<>();
        new ArrayList<>();
        model.addListener(new ApiListener2(3, this));
    }
}
