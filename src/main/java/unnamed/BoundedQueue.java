package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Queue of a fixed capacity, the buffer of a ServiceHolder.
 */
public final class BoundedQueue extends ArrayBlockingQueue {
    public BoundedQueue(int capacity) {
        super(capacity);
    }
}
