package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Behaviour depends on kind, which the constructor fixes. Kind 1 forwards to one delegate but can
 * hold events back. (Kind 0, routing by event class, is in the build.)
 */
public final class AnalyticsDispatcher implements Analytics {
    public final int kind;
    public final Object logSink;
    public final Object pendingEvents;
    public Object interceptors;

    @Override
    public final void dispatch(AnalyticsEvent event) {
        switch (this.kind) {
            default:
                // In kind 1 this field holds the deferral gate. Null means every event is
                // dispatched at once.
                ConsumerState deferConsumer = (ConsumerState) this.interceptors;
                if (deferConsumer != null) {
                    boolean defer;
                    switch (deferConsumer.kind) {
                        case 6: {
                            CombinedFlags flags = (CombinedFlags) deferConsumer.state;
                            // This gate defers while either flag is set.
                            defer = ((FlagState) flags.primary.flag).isSet() || ((FlagState) flags.secondary.flag).isSet();
                            break;
                        }
                        default:
                            defer = ((FlagState) ((FlagHolder) deferConsumer.state).flag).isSet();
                            break;
                    }
                    if (defer) {
                        ((HashSet) this.pendingEvents).add(new PendingEvent(event));
                        return;
                    }
                }
                ((Analytics) this.logSink).dispatch(event);
                return;
        }
    }

    /**
     * Only for kind 1, where pendingEvents is a HashSet. It sends every deferred event to the
     * delegate and removes it from the set, so each is sent once.
     */
    public void dispatchPending() {
        Iterator deferredIterator = ((HashSet<PendingEvent>) this.pendingEvents).iterator();
        deferredIterator.getClass();
        while (deferredIterator.hasNext()) {
            Object next = deferredIterator.next();
            next.getClass();
            PendingEvent deferredEvent = (PendingEvent) next;
            deferredIterator.remove();
            ((Analytics) this.logSink).dispatch(deferredEvent.event);
        }
    }

    public AnalyticsDispatcher(Analytics delegate) {
        this.kind = 1;
        delegate.getClass();
        this.logSink = delegate;
        this.pendingEvents = new HashSet<>();
    }
}
