package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * A task scheduler of a screen: the job its coroutines run under; a failed child does not cancel
 * the others.
 */
public final class BaseTask {
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);

    public void cancel() {
        job.cancel(null);
    }
}
