/*
 * Forwards a job's results to its consumer. When the job ends, by completion, error or a progress
 * call carrying the last flag, it hands the next queued pair from the shared JobThrottler to the
 * throttler's executor. Progress calls without that flag only forward the result.
 */
package unnamed;

import android.util.Pair;

public final class QueuedCallback extends AbstractJob {
    public final JobThrottler throttler;

    public QueuedCallback(JobThrottler throttler, BaseConsumer consumer) {
        super(consumer);
        this.throttler = throttler;
    }

    @Override
    public final void onComplete() {
        this.consumer.complete();
        drainNext();
    }

    @Override
    public final void onError(Throwable th) {
        this.consumer.fail(th);
        drainNext();
    }

    @Override
    public final void onProgress(int i, Object obj) {
        this.consumer.onNewResult(i, obj);
        // Intermediate results must not release the slot; only the final one moves the queue
        // along.
        if (BaseConsumer.isLastFlag(i)) {
            drainNext();
        }
    }

    public final void drainNext() {
        Pair pair;
        JobThrottler throttler = this.throttler;
        // Polling and decrementing under the throttler's lock keeps the queue and activeCount
        // consistent. If a pair is waiting, this job's slot passes straight to it and activeCount
        // stays unchanged; it drops only when the queue is empty.
        synchronized (throttler) {
            pair = (Pair) throttler.pending.poll();
            if (pair == null) {
                throttler.activeCount--;
            }
        }
        if (pair != null) {
            // The next job is dispatched after the lock is released, so the executor never runs
            // while holding it.
            throttler.executor.execute(new DispatchRunnable(this, 17, pair));
        }
    }
}
