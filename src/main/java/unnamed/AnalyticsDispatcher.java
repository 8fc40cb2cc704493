package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Kind 0 routes each event to the Analytics registered for its class, optionally through
 * interceptors. (Kind 1, which forwards to one delegate and can hold events back, is still outside
 * the build.)
 */
public final class AnalyticsDispatcher {
    public final int kind;
    public final Object logSink;
    public final Object pendingEvents;
    public Object interceptors;

    public AnalyticsDispatcher() {
        this.kind = 0;
        this.logSink = new PlateHelper();
        this.pendingEvents = new HashMap<>();
        this.interceptors = new HashMap<>();
    }

    public final void dispatch(AnalyticsEvent event) {
        // Lookup is by exact runtime class, so a subclass does not match its parent's
        // registration.
        Analytics analytics = (Analytics) ((HashMap) this.pendingEvents).get(event.getClass());
        if (analytics == null) {
            PlateHelper plateHelper = (PlateHelper) this.logSink;
            String str = "Cant find analytics for event class " + event.getClass().getName();
            plateHelper.getClass();
            Log.d("AnalyticsContainer", str);
        } else {
            List list = (List) ((HashMap) this.interceptors).get(event.getClass());
            if (list != null) {
                // Works on a copy of the interceptor list, so polling never empties the
                // registered list. Each interceptor receives the container to pass the
                // event on.
                Container container = new Container(new LinkedList(list), analytics);
                EventInterceptor eventInterceptor = (EventInterceptor) ((LinkedList) container.first).poll();
                if (eventInterceptor != null) {
                    eventInterceptor.intercept(event, container);
                } else {
                    ((Analytics) container.second).track(event);
                }
            } else {
                analytics.track(event);
            }
        }
    }
}
