/*
 * Resumes a task queue and re-executes stored coroutine tasks inside the lifecycle's coroutine
 * scope. On create, the inner observer resumes the queue, launches one coroutine per task from the
 * repository, passes each result to handleTaskResult, then calls reset. Start resumes the queue
 * again, and pause and stop call reset.
 */
package drom.async.coroutine.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import callbacks.LifecycleCallbacks
import core.Coroutine
import core.SuspendingTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tasks.TaskQueue
import tasks.TaskRepository

class AsyncCachingUiInteractor(
    private val lifecycle: Lifecycle,
    private val taskRepository: TaskRepository,
    private val taskQueue: TaskQueue
) : LifecycleCallbacks {

    private fun handleTaskResult(task: Coroutine<*, *>, result: Result<Any>): Job =
        lifecycle.coroutineScope.launch { }

    private fun reset() {}

    inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            reset()
        }

        override fun onCreate(owner: LifecycleOwner) {
            // The queue is resumed on create and again on start.
            taskQueue.resume(this@AsyncCachingUiInteractor)

            // Re-run every stored task and hand its result back once it completes.
            for (task in taskRepository.getAll()) {
                lifecycle.coroutineScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    val result = (task as Coroutine<out SuspendingTask<Any>, Any>).execute()

                    handleTaskResult(task, result)
                }
            }

            // This reset runs as soon as the launches are scheduled, not after the tasks finish,
            // because launch returns immediately.
            reset()
        }

        override fun onResume(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {
            taskQueue.resume(this@AsyncCachingUiInteractor)
        }

        override fun onStop(owner: LifecycleOwner) {
            reset()
        }
    }

    companion object
}
