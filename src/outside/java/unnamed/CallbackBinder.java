/*
 * Forwards each notifyCallback, arguments unchanged, to the delegate as AnalyticsLogger.logEvent.
 * getVersion reports the delegate's identity hash code.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackBinder extends EventHandlerStub {
    public final EventSink delegate;

    public CallbackBinder(EventSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getVersion() {
        return System.identityHashCode(delegate);
    }

    @Override
    public final void notifyCallback(final String origin, final String name, final Bundle bundle, final long timestamp) {
        ((AnalyticsLogger) delegate).logEvent(origin, name, bundle, timestamp);
    }
}
