/*
 * Connects a lifecycle owner to background tasks, so that registered observers get start and
 * completion notifications for the coroutines their filter accepts. An observer is only notified
 * while the lifecycle is at least at that observer's minimum state. A lifecycle observer adds a
 * queue listener on create and removes it on destroy. On create it also awaits every stored task
 * and replays its result, and on create, start and resume it redelivers stored tasks to observers
 * whose minimum state equals the current state. Every notification runs in a coroutine launched on
 * the lifecycle's scope.
 */
package drom.async.coroutine.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import core.Coroutine
import core.CoroutineLauncher
import core.SuspendingTask
import observer.LifecycleCallbacks
import observer.LifecycleTaskObserver
import state.InternalStateStorage
import tracking.TaskQueue
import tracking.TaskRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AsyncUiInteractor(
    private val lifecycle: Lifecycle,
    private val launcher: CoroutineLauncher,
    private val tracker: TaskQueue,
    private val tasksStorage: TaskRepository,
    internalStateStorage : InternalStateStorage,
) : LifecycleCallbacks {

    /**
     * Entries are only ever added, and every dispatch walks the whole list; it is declared before
     * init so it exists if catch-up callbacks fire during registration.
     */
    private val observers = mutableListOf<LifecycleTaskObserver<*, *>>()

    init {
        // Adding an observer replays lifecycle events up to the current state, so onCreate may run
        // right here, before statefulInteractor below is initialized.
        lifecycle.addObserver(LifecycleObserver())
    }

    private val statefulInteractor : StatefulTaskUiInteractor = StatefulTaskUiInteractor(lifecycle, tasksStorage, internalStateStorage, tracker)

    override fun <TASK : SuspendingTask<DATA>, DATA> observe(observer: LifecycleTaskObserver<TASK, DATA>) {
        observers += observer
        // An observer registered below its minimum state gets nothing now and is picked up by a
        // later redelivery once the state matches exactly.
        if (!lifecycle.currentState.isAtLeast(observer.owner().minimumState())) return
        deliverTasks(observer, tasksStorage.getAll())
    }

    fun <TASK : SuspendingTask<DATA>, DATA> startTask(
        task: TASK, start: CoroutineStart = CoroutineStart.DEFAULT
    ): Coroutine<TASK, DATA> {
        return launcher(task, start = start)
    }

    private fun <TASK : SuspendingTask<DATA>, DATA> deliverTasks(
        observer: LifecycleTaskObserver<TASK, DATA>, collection: Collection<Coroutine<*, *>>
    ) {
        // The filter is widened so it can run over the untyped collection, and the element types
        // of the cast list rest entirely on that filter.
        @Suppress("UNCHECKED_CAST")
        val taskClass = observer.filter() as (Coroutine<*, *>?) -> Boolean

        @Suppress("UNCHECKED_CAST")
        val ctasks = collection.filter(taskClass) as List<Coroutine<TASK, DATA>>
        ctasks.forEach { coroutine -> observer.deliver() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <DATA> onCoroutineCompleted(
        coroutine: Coroutine<out SuspendingTask<DATA>, DATA>, result: Result<DATA>
    ): Job = lifecycle.coroutineScope.launch {
        observers.forEach { observer ->
            if (!lifecycle.currentState.isAtLeast(observer.owner().minimumState())) return@forEach

            val taskClass = observer.filter()
            if (taskClass(coroutine)) {
                coroutine as Coroutine<SuspendingTask<DATA>, DATA>
                observer as LifecycleTaskObserver<SuspendingTask<DATA>, DATA>

                if (result.isSuccess) {
                    observer.successCallback()?.onSuccess(coroutine.task, result)
                }

                result.exceptionOrNull()?.let { exception ->
                    observer.errorCallback()?.onError(coroutine.task, exception)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <DATA> onCoroutineStarting(
        coroutine: Coroutine<out SuspendingTask<DATA>, DATA>
    ): Job = lifecycle.coroutineScope.launch {
        observers.forEach { observer ->
            if (!lifecycle.currentState.isAtLeast(observer.owner().minimumState())) return@forEach

            val taskClass = observer.filter()
            if (taskClass(coroutine)) {
                coroutine as Coroutine<SuspendingTask<DATA>, DATA>
                observer as LifecycleTaskObserver<SuspendingTask<DATA>, DATA>

                observer.deliver()
            }
        }
    }

    private fun redeliverTasks() {
        val allTasks = tasksStorage.getAll()
        observers.forEach { observer ->
            if (observer.owner().minimumState() == lifecycle.currentState) {
                deliverTasks(observer, allTasks)
            }
        }
    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {

        private val listener = CoroutineListener()

        @Suppress("UNCHECKED_CAST")
        override fun onCreate(owner: LifecycleOwner) {
            tracker.addListener(listener)

            // Give a chance for delivering completed tasks
            tasksStorage.getAll().forEach {
                // Each stored task gets its own coroutine, so one slow task does not hold back the
                // results of the others.
                lifecycle.coroutineScope.launch {
                    it as Coroutine<out SuspendingTask<Any>, Any>
                    val result = it.await()
                    onCoroutineCompleted(it, result)
                }
            }

            redeliverTasks()
        }

        override fun onStart(owner: LifecycleOwner) {
            redeliverTasks()
        }

        override fun onResume(owner: LifecycleOwner) {
            redeliverTasks()
        }

        override fun onPause(owner: LifecycleOwner) {
            // Do nothing
        }

        override fun onStop(owner: LifecycleOwner) {
            // Do nothing
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The lifecycle scope is cancelled on destroy as well, so any awaits still pending
            // from onCreate stop.
            tracker.removeListener(listener)
        }
    }

    private inner class CoroutineListener : TaskQueue.Listener {

        override suspend fun <DATA> onStarting(
            coroutine: Coroutine<out SuspendingTask<DATA>, DATA>
        ) {
            // This returns as soon as the dispatch coroutine is launched and does not wait for the
            // observers to run.
            onCoroutineStarting(coroutine)
        }

        override suspend fun <DATA> onCompleted(
            coroutine: Coroutine<out SuspendingTask<DATA>, DATA>, result: Result<DATA>
        ) {
            onCoroutineCompleted(coroutine, result)
        }
    }
}
