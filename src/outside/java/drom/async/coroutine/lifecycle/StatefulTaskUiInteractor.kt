/*
 * Ties state collection for stateful coroutine tasks to an Android Lifecycle. A lifecycle
 * observer, registered at construction, hooks into the task queue on create and starts collectors
 * on create, start and resume. It cancels them on pause or stop, according to each observer's
 * ObservationState. A queue observer starts collectors for coroutines launched once the owner has
 * reached an observer's state, and cancels them when those coroutines stop. Both paths read and
 * change the shared tasks and collectorJobs lists.
 */
package drom.async.coroutine.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import bk.Coroutine
import bk.Task
import ck.TaskStateObserver
import dk.InternalStateStorage
import dk.StatefulTask
import ek.TaskQueue
import ek.TaskRepository
import kotlinx.coroutines.launch

internal class StatefulTaskUiInteractor(
    private val lifecycle: Lifecycle,
    private val runningTasksStorage: TaskRepository,
    private val internalStateStorage: InternalStateStorage,
    private val coroutineTracker: TaskQueue
) {

    /**
     * One instance is kept so that onCreate and onDestroy add and remove the same observer on the
     * queue.
     */
    private val taskObserver = CoroutineObserver()
    private val tasks = arrayListOf<TaskStateObserver<*, *, *>>()
    /**
     * Each entry links a job to both its observer and its coroutine, so jobs can be cancelled by
     * either key.
     */
    private val collectorJobs = arrayListOf<CollectorJob<*, *, *>>()

    init {
        lifecycle.addObserver(LifecycleObserver())
    }

    /**
     * Cancels and drops every job of this observer, whatever coroutine it serves, and leaves jobs
     * of other observers in place.
     */
    private fun cancelCollectors(task: TaskStateObserver<*, *, *>) {
        collectorJobs.removeAll {
            if (task == it.observer) {
                it.job.cancel()
                true
            } else false
        }
    }

    private fun <TASK : StatefulTask<DATA, STATE>, DATA, STATE> startCollectorsFor(
        task: TaskStateObserver<TASK, DATA, STATE>,
        coroutines: Collection<Coroutine<*, *>>
    ) {
        coroutines.forEach { coroutine ->
            if (task.accepts(coroutine)) {
                startStateCollector(
                    task, coroutine as Coroutine<TASK, DATA>
                )
            }
        }
    }

    private fun <TASK : StatefulTask<DATA, STATE>, DATA, STATE> startStateCollector(
        task: TaskStateObserver<TASK, DATA, STATE>,
        coroutine: Coroutine<TASK, DATA>
    ) {
        // A missing flow means the coroutine has no internal state stored for its id, so this
        // fails at once instead of never collecting.
        val stateFlow = internalStateStorage.stateFlowFor(coroutine.id)
            ?: throw IllegalStateException("Coroutine context without internal state. Launch stateful task on StatefulCoroutineLauncher")

        // Launched in the lifecycle's scope, so the job also ends when the lifecycle is destroyed.
        val collectorJob = lifecycle.coroutineScope.launch {
            stateFlow.collect { internalState ->
                task.onCollectionStarted()
                (coroutine.task as StatefulTask<*, *>).onAttached(
                    SettableUiState(task.lifecycleState)
                )
            }
        }

        collectorJobs.add(
            CollectorJob(task, coroutine, collectorJob)
        )
    }

    /**
     * Equality, not isAtLeast, is used. For example, at onResume with currentState RESUMED, only
     * observers whose state is RESUMED get collectors, and onPause later cancels exactly those.
     */
    private fun refreshCollectors() {
        runningTasksStorage.all.let { coroutines ->
            tasks.forEach { task ->
                if (task.lifecycleState.state == lifecycle.currentState) {
                    startCollectorsFor(task, coroutines)
                }
            }
        }
    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            coroutineTracker.addObserver(taskObserver)
            refreshCollectors()
        }

        override fun onStart(owner: LifecycleOwner) {
            refreshCollectors()
        }

        override fun onResume(owner: LifecycleOwner) {
            refreshCollectors()
        }

        override fun onPause(owner: LifecycleOwner) {
            // STARTED observers keep collecting through a pause and are only cancelled in onStop.
            tasks.forEach { task ->
                if (task.lifecycleState == ObservationState.RESUMED) {
                    cancelCollectors(task)
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            tasks.forEach { task ->
                if (task.lifecycleState == ObservationState.STARTED) {
                    cancelCollectors(task)
                }
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            coroutineTracker.removeObserver(taskObserver)
        }
    }

    private inner class CoroutineObserver : TaskQueue.Observer {
        override suspend fun <DATA> onCoroutineStarted(coroutine: Coroutine<out Task<DATA>, DATA>) {
            tasks.forEach { task ->
                if (task.accepts(coroutine) && lifecycle.currentState.isAtLeast(task.lifecycleState.state)) {
                    startStateCollector(
                        task as TaskStateObserver<StatefulTask<Any, Any?>, Any, Any?>,
                        coroutine as Coroutine<StatefulTask<Any, Any?>, Any>
                    )
                }
            }
        }

        override suspend fun <DATA> onCoroutineStopped(
            coroutine: Coroutine<out Task<DATA>, DATA>,
            data: Any?
        ) {
            tasks.forEach { task ->
                if (task.accepts(coroutine)
                    && lifecycle.currentState.isAtLeast(task.lifecycleState.state)
                ) {
                    // Removes jobs by coroutine for all observers, so once one accepting observer
                    // matches, later matches find nothing left to cancel.
                    collectorJobs.removeAll { job ->
                        if (coroutine == job.coroutine) {
                            job.job.cancel()
                            true
                        } else false
                    }
                }
            }
        }
    }

}
