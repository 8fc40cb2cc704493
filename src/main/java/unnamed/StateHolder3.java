package unnamed;

import carwidget.DrawLayerFactory;

import java.util.Collections;

import okhttp3.Cookie;

/**
 * Holds two untyped slots whose meaning is fixed by the constructor and recorded in kind. Kind 7
 * holds the request client and the average-price cache (AvgPriceTask). Kind 20 builds the car
 * widget's drawing from the saved look (ReportRepository) and the drawing context. Kind 11 sets the
 * web cookies of the device (the cookie store and the device id). The other roles of this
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

    public StateHolder3(ComponentHolder3 cookieStore, DispatcherSet deviceIdSource) {
        kind = 11;
        primary = cookieStore;
        secondary = deviceIdSource;
    }

    public void registerDevice() {
        ComponentHolder3 cookieStore = (ComponentHolder3)primary;
        String str = ((DispatcherSet)secondary).getDeviceId();
        Cookie.Builder cookieData = new Cookie.Builder();
        cookieData.domain("autosite.example");
        cookieData.name("device_id");
        cookieData.value(str);
        cookieStore.addCookieValues("https://autosite.example", Collections.singleton(cookieData.build()));
        Cookie.Builder cookieData2 = new Cookie.Builder();
        cookieData2.domain("platephotos.example");
        cookieData2.name("smartbanner-installed");
        cookieData2.value("true");
        cookieStore.addCookieValues("https://platephotos.example", Collections.singleton(cookieData2.build()));
    }

    @Override
    public CanvasDrawer create() {
        NotificationContext context = (NotificationContext) secondary;
        ReportRepository repository = (ReportRepository) primary;
        return context.create(repository.getSelectedCar(), repository.getStartFrameColor(), repository.getEndFrameColor());
    }
}
