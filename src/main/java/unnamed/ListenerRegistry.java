package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds listeners in a copy-on-write list, so they may change while it is walked.
 */
public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
