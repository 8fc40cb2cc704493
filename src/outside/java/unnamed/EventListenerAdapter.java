/*
 * Adapts an AnalyticsEventListener to EventHandlerStub: notifyCallback forwards each event
 * unchanged, and getVersion returns the listener's identity hash, which is equal for adapters
 * wrapping the same listener.
 */
package unnamed;

import android.os.Bundle;

public final class EventListenerAdapter extends EventHandlerStub {
    public final AnalyticsEventListener listener;

    public EventListenerAdapter(AnalyticsEventListener analyticsEventListener) {
        this.listener = analyticsEventListener;
    }

    @Override // unnamed.EventHandlerStub
    public final int getVersion() {
        return System.identityHashCode(this.listener);
    }

    @Override // unnamed.EventHandlerStub
    public final void notifyCallback(String str, String str2, Bundle bundle, long j) {
        this.listener.onEvent(str, str2, bundle, j);
    }
}
