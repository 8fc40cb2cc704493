package unnamed;

import android.util.Log;

/**
 * Two values of an AppController: the client holder and the request tracking, or the listener sets
 * run before and after each request.
 */
public final class RequestTracker {
    public final Object first;
    public final Object second;

    public RequestTracker(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Logs how a request of the given method class ended ("success" or "fatal") and how long it took.
     */
    public void track(String name, String status, long startedAt) {
        Log.d("HttpBox", name + " " + status + " in " + (System.currentTimeMillis() - startedAt) + " ms");
    }
}
