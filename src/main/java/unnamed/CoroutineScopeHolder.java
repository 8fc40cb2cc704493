/*
 * A coroutine scope whose context joins the task's job with the default background dispatcher, so
 * cancelling that job cancels the scope's coroutines.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * A coroutine scope on a task scheduler's job.
 */
public final class CoroutineScopeHolder implements CoroutineScope {
    public final BaseTask task;

    public CoroutineScopeHolder(BaseTask task) {
        this.task = task;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return task.job.plus(Dispatchers.getDefault());
    }
}
