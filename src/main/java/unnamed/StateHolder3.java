package unnamed;

import carwidget.DrawLayerFactory;

/**
 * Holds two untyped slots whose meaning is fixed by the constructor and recorded in kind. Kind 7
 * holds the request client and the average-price cache (AvgPriceTask). Kind 20 builds the car
 * widget's drawing from the saved look (ReportRepository) and the drawing context. The other roles of this
 * class are in src/outside/java/unnamed/StateHolder3.java.
 */
public class StateHolder3 implements DrawLayerFactory {
    public final int kind;
    public Object primary;
    public Object secondary;

    public StateHolder3(AppController readAdapter, AppHelper handler) {
        kind = 7;
        primary = readAdapter;
        secondary = handler;
    }

    public StateHolder3(ReportRepository repository, NotificationContext events) {
        kind = 20;
        primary = repository;
        secondary = events;
    }

    @Override
    public CanvasDrawer create() {
        NotificationContext context = (NotificationContext) secondary;
        ReportRepository repository = (ReportRepository) primary;
        return context.create(repository.getSelectedCar(), repository.getStartFrameColor(), repository.getEndFrameColor());
    }
}
