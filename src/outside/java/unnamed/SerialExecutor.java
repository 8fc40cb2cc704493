/*
 * Queues tasks and hands them to a delegate executor one at a time. `execute` wraps each task and
 * starts draining only when no task is active. `drainNext` polls the next wrapper, records it as
 * `active` and passes it on, and a null poll clears `active`, so the next `execute` restarts
 * draining. The wrappers receive this executor, and the queue moves on only when `drainNext` is
 * called again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final Executor delegate;
    public Runnable active;
    public final ArrayDeque tasks;
    public final Object lock;
    /**
     * Chooses the task wrapper and the locking in `drainNext`. Kind 0 does not lock there, because
     * `execute` already holds the lock when it calls it. Kind 2 and any unknown kind require a
     * delegate that is an `ExecutorPolicy`.
     */
    public final int kind;

    public SerialExecutor(ExecutorPolicy paramExecutorPolicy) {
        this.kind = 2;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = paramExecutorPolicy;
    }

    public SerialExecutor(Executor delegate, int kind) {
        this.kind = kind;

        switch(kind) {
            case 1:
                // Calling `getClass` throws `NullPointerException` for a null delegate, so kind 1
                // rejects null when it is built.
                delegate.getClass();
                this.delegate = delegate;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
            default:
                this.delegate = delegate;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
        }
    }

    public final void drainNext() {
        Runnable next;
        switch(this.kind) {
            case 0:
                next = (Runnable)this.tasks.poll();
                this.active = next;
                if (next != null) {
                    this.delegate.execute(next);
                }
                break;
            case 1:
                synchronized(this.lock) {
                    this.active = next = (Runnable)this.tasks.poll();
                    if (next != null) {
                        this.delegate.execute(next);
                    }
                }
                break;
            default:
                synchronized(this.lock) {
                    next = (Runnable)this.tasks.poll();
                    this.active = next;
                    if (next != null) {
                        ((ExecutorPolicy)this.delegate).execute(next);
                    }
                }
        }

    }

    @Override
    public final void execute(Runnable task) {
        switch(this.kind) {
            case 0:
                synchronized(this.lock) {
                    this.tasks.add(new ScheduledTask(this, task, 13, false));
                    if (this.active == null) {
                        this.drainNext();
                    }
                }
                return;
            case 1:
                Objects.requireNonNull(task);
                synchronized(this.lock) {
                    this.tasks.offer(new WrappedRunnable(task, this));
                    if (this.active == null) {
                        this.drainNext();
                    }

                }
                return;
            default:
                synchronized(this.lock) {
                    this.tasks.add(new WrappedRunnable(this, 0, task));
                    if (this.active == null) {
                        this.drainNext();
                    }
                }
        }
    }
}
