/*
 * Keeps a lazily created FIFO of queued tasks and a reference count that triggers shutdown.
 * addTask appends and runNextTask runs the head, returning false when nothing is queued.
 * acquireRef and releaseRef move the count by 1 or, when extended, by 1 << 32, and a release that
 * brings it to zero or below while closing is set calls shutdown.
 */
package unnamed;

public abstract class ReferenceCountedQueue extends TaskDispatcher {
    public static final int DEFAULT_STATE;
    public ObjectDeque pendingTasks;
    public long refCount;
    public boolean closing;

    public final boolean runNextTask() {
        ObjectDeque tasks = this.pendingTasks;
        if (tasks != null) {
            QueuedTask topTask = (QueuedTask) (tasks.isEmpty() ? null : tasks.removeFirst());
            if (topTask != null) {
                topTask.run();
                return true;
            }
        }

        return false;
    }

    static {
        DEFAULT_STATE = 0;
    }

    public abstract void shutdown();

    public final void addTask(QueuedTask task) {
        ObjectDeque tasks = this.pendingTasks;
        if (tasks == null) {
            tasks = new ObjectDeque();
            this.pendingTasks = tasks;
        }
        tasks.addLast(task);
    }

    public abstract long computeDelay();

    public final void acquireRef(boolean extended) {
        long d = extended ? 1L << 32 : 1L;
        // Extended references occupy the upper 32 bits, e.g. one extended and two plain
        // acquisitions give 4294967298.
        this.refCount += d;
        if (!extended) this.closing = true;
    }

    public final void releaseRef(boolean extended) {
        long d = extended ? 1L << 32 : 1L;
        long n = this.refCount - d;
        this.refCount = n;
        if (n <= 0L && this.closing) this.shutdown();
    }

}
