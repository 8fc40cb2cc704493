/*
 * Connects an event stream to this controller. The constructor null-checks the repository,
 * service, plates source and schedulers, and keeps the view, plates source, schedulers and screen
 * type. It then starts collecting events from the service within the repository's scope, and each
 * event is routed to this object's handleEvent.
 */
package unnamed;

public final class FlowController {

    public final PlateResultView resultView;

    public final Settings2 platesSource;

    public final AppConfig schedulers;

    public final ScreenType screenType;

    public FlowController(TokenProvider repository, NetworkProvider service, PlateResultView outState, Settings2 platesSource, AppConfig schedulers, ScreenType requestContext) {
        repository.getClass();
        service.getClass();
        platesSource.getClass();
        schedulers.getClass();
        this.resultView = outState;
        this.platesSource = platesSource;
        this.schedulers = schedulers;
        this.screenType = requestContext;
        DimensionUtils.launchCollect(ObservableUtils.attachScope(new CoroutineSwitchWrapper(service, 3), repository), repository, new ViewStateHandler(2, this, FlowController.class, "handleEvent", "handleEvent(Lru/mibevia/numbers/photoupload/PhotosUploadFlowController$InEvent;)V", 4, 13));
    }
}
