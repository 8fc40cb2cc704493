/*
 * Lifecycle observer that wires a photos list screen. The constructor links the grid layout, event
 * subscription, retry and pull-to-refresh actions and a result launcher, and then passes itself to
 * the lifecycle. onPhotosLoaded and showEmpty update the toolbar, refresh control and empty view
 * from a load result. When photos exist, onPhotosLoaded also starts a photo picker request built
 * from the state store's controller dependencies and the current photos state.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.GridLayoutManager;

import ru.mibevia.numbers.App;

public final class PhotosListObserver implements DefaultLifecycleObserver {
    public final PageLoader loader;
    public final SchedulerProvider scheduler;
    public final SearchRequest request;
    public final RefreshBinder refresher;
    public final EmptyStateView emptyView;
    public final SpacingDecorator spacing;
    public final Dialogs dialogs;
    public final ToolbarView toolbar;
    public final AppealClient appeal;
    public final StateStore state;
    public final CacheHolder cache;

    public PhotosListObserver(
            hj lifecycle,
            CachedSource source,
            SearchRequest request,
            SchedulerProvider scheduler,
            StateStore state,
            Dialogs dialogs,
            AppealClient appeal,
            ToolbarView toolbar,
            GridLayoutManager layoutManager,
            RefreshBinder refresher,
            SpacingDecorator spacing,
            PageLoader loader,
            EmptyStateView emptyView,
            CacheHolder cache
    ) {
        // Fails fast with NullPointerException for these arguments; source and the remaining ones
        // are not checked here.
        lifecycle.getClass();
        request.getClass();
        scheduler.getClass();
        state.getClass();
        toolbar.getClass();
        layoutManager.getClass();
        this.request = request;
        this.scheduler = scheduler;
        this.state = state;
        this.dialogs = dialogs;
        this.appeal = appeal;
        this.refresher = refresher;
        this.toolbar = toolbar;
        this.spacing = spacing;
        this.loader = loader;
        this.emptyView = emptyView;
        this.cache = cache;

        // The span lookup gets this observer, so the fields must all be set before this point.
        final PhotosSpanSizeLookup spanSizeLookup = new PhotosSpanSizeLookup(this);
        layoutManager.K = spanSizeLookup;

        // Events from source are delivered on the given scheduler to handleEvent; source itself is
        // not kept in a field.
        ControllerEvents.subscribe(source, scheduler, new c4(2, this, PhotosListObserver.class, "handleEvent", "handleEvent(Lru/mibevia/number/profile/fragment/ui/list/PhotosListController$InEvent;)V", 4, 10));

        final PhotosListAction clickAction = new PhotosListAction(this, 1);
        this.toolbar.setRetryClickListener(clickAction);
        this.refresher.setOnRefresh(new PhotosListAction(this, 2));
        CallbackDispatcher dispatcher = new CallbackDispatcher(12, this);
        FileCache launcher = (FileCache) state.launcher;
        ResultCallbackAdapter adapter = new ResultCallbackAdapter(dispatcher, 2);
        // Results arriving under key 1342 reach this observer through the dispatcher wrapped in
        // the adapter.
        launcher.register(1342, adapter);

        // Done last, after every listener is attached.
        lifecycle.j(this);
    }

    public final void onPhotosLoaded(PhotosResult result) {
        // Each load result first runs ListAction 24 through appeal, shows content and stops the
        // refresh spinner, and only then branches.
        ListAction action = new ListAction(24);
        appeal.run(action);
        toolbar.showContent();
        RefreshBinder refresher = this.refresher;
        refresher.stopRefreshing();
        refresher.setRefreshEnabled(true);

        // Empty only when both drafts and photos are empty; one draft alone counts as content.
        if (result.drafts.isEmpty() && result.photos.isEmpty()) {
            showEmpty();
        } else {
            ((View) cache.view).setVisibility(View.GONE);
            SchedulerProvider schedulerProvider = scheduler;
            PhotosShownEvent shownEvent = PhotosShownEvent.INSTANCE;
            ControllerEvents.send(request, schedulerProvider, shownEvent);
            StateStore state = this.state;
            PickerController controller = (PickerController) state.controller;
            ScreenHost host = (ScreenHost) state.host;
            controller.getClass();
            PickerDependencies dependencies = (PickerDependencies) controller.dependencies;
            CacheHolder pickerCache = (CacheHolder) dependencies.cache;
            PickerSettings settings = (PickerSettings) dependencies.settings;
            PickerSource pickerSource = (PickerSource) dependencies.source;
            AppComponentHolder holder = App.componentHolder;
            Class<v83> jClass = v83.class;
            // Captures the current photos state value from Components to pass into the picker
            // request.
            m8 valueReference = new m8(0, 2, jClass, (Object) Components.get().photos().state.current, "value", "getValue()Ljava/lang/Object;");
            ActionOrigin origin = new ActionOrigin(pickerSource, host);
            PhotoPickerRequest pickerRequest = new PhotoPickerRequest("drom_nomerogram_add_photos", pickerCache, valueReference, settings, origin);
            pickerRequest.prepare();
            // The permission request runs only when the prepared request reports that it needs
            // one; it is called with null.
            if (pickerRequest.isPermissionRequired()) {
                pickerRequest.request(null);
            }
            // Result handling continues through appeal after the picker setup.
            appeal.run(new PhotosLoadedAction(result, 8, this));
        }
    }

    /**
     * Signals the empty state and shows the empty view. It does not stop the refresh spinner,
     * which onPhotosLoaded has already done before calling it.
     */
    public final void showEmpty() {
        SchedulerProvider schedulerProvider = scheduler;
        PhotosEmptyEvent emptyEvent = PhotosEmptyEvent.INSTANCE;
        ControllerEvents.send(request, schedulerProvider, emptyEvent);
        ((View) cache.view).setVisibility(View.VISIBLE);
        toolbar.showContent();
        refresher.setRefreshEnabled(true);
    }
}
