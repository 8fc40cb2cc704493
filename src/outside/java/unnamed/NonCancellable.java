/*
 * Provides one shared job that is permanently active and never cancelled. Cancel requests are
 * ignored, and start reports no change. Every handle it returns is the same no-op handle. Asking
 * for its cancellation exception throws, since isCancelled is always false.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellable extends JobSupport implements AbstractJob {
    public static final NonCancellable INSTANCE = new NonCancellable(JobKey.INSTANCE);

    public NonCancellable(ParentJob parentJob) {
        super(parentJob);
    }

    @Override
    public final DisposableHandle launch(boolean cancelling, boolean immediately, Handler handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle attach(ThrowingFunction callback) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final boolean start() {
        // Returns false because the job is already active, so there is nothing to start.
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final ChildHandle invokeOnCompletion(CancellableTask cancellableTask) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
