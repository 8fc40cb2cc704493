/*
 * Keeps recent CacheEvents in one shared queue that holds at most 20; when the queue is full, push
 * evicts the oldest entries to make room.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class EventQueue {
    public static final EventQueue INSTANCE;
    public static final boolean ENABLED;
    public final ArrayBlockingQueue buffer;

    static {
        INSTANCE = new EventQueue();
        ENABLED = true;
    }

    public EventQueue() {
        this.buffer = new ArrayBlockingQueue(20);
    }

    public final void push(CacheEvent event) {
        if (ENABLED) {
            // At most five oldest entries are evicted for a single push, so up to six offers are
            // tried; if the last offer still fails, the event is dropped without an error.
            int tries = 5;
            while (true) {
                if (buffer.offer(event)) {
                    return;
                }
                if (tries <= 0) {
                    return;
                }
                buffer.poll();
                tries--;
            }
        }
    }

    public String toString() {
        return buffer.toString();
    }
}
