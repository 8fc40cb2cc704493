/*
 * Wires event handling at construction: it stores its collaborators, installs a callback bound to
 * itself as the search paging's pending queue, and subscribes a handler to the cached source
 * through ResultRouter.observe with the given scheduler provider. After construction no further
 * setup call is needed.
 */
package unnamed;

public final class ViewerEventController {
    public final SchedulerProvider events;
    public final SearchRequest presenter;
    public final NumberPlateScreenController navigator;
    public final PhotoSource photoSource;
    public final Analytics analytics;

    public ViewerEventController(CachedSource cachedSource, SchedulerProvider schedulerProvider, SearchRequest searchRequest, SearchPaging searchPaging, NumberPlateScreenController numberPlateScreenController, PhotoSource photoSource, Analytics analytics) {
        this.events = schedulerProvider;
        this.presenter = searchRequest;
        this.navigator = numberPlateScreenController;
        this.photoSource = photoSource;
        this.analytics = analytics;
        // Replaces whatever pendingQueue the search paging held before.
        searchPaging.pendingQueue = new IndexedCallback(11, this);
        // The handler wraps a reference to a method named handleEvent that takes one event object,
        // bound to this instance.
        ResultRouter.observe(cachedSource, schedulerProvider,
                new ViewStateHandler(2, this, ViewerEventController.class, "handleEvent",
                "handleEvent(Lru/mibevia/number/profile/fragment/ui/list/PhotoViewerOpeningController$InEvent;)V", 4, 9));
    }
}
