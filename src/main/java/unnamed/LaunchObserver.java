package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.Job;

/**
 * Ties a screen's schedulers to its lifetime: when the screen's lifecycle scope ends, the IO
 * scope's and the main scheduler's work is cancelled.
 */
public final class LaunchObserver {
    public LaunchObserver(LifecycleCoroutineScope lifecycleScope, CoroutineScopeHolder ioScope, BaseTask mainScheduler) {
        Job job = lifecycleScope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.invokeOnCompletion(cause -> {
                ioScope.task.cancel();
                mainScheduler.cancel();
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
