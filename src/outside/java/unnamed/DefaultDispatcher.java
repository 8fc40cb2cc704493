/*
 * Singleton coroutine dispatcher that sends every task to one shared scheduler, built from the
 * SchedulerConfig pool sizes, keep-alive time and name. Regular dispatch and yield differ only in
 * the int passed to DispatcherScheduler.submit. Closing is refused.
 */
package unnamed;

public final class DefaultDispatcher extends CoroutineDispatcherBase {
    public static final DefaultDispatcher INSTANCE;
    public DispatcherScheduler scheduler;

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long idleWorkerKeepAliveNs = SchedulerConfig.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerConfig.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        // The scheduler is assigned before INSTANCE is published, so once class initialisation
        // finishes INSTANCE always has one.
        defaultDispatcher.scheduler = new DispatcherScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void close() {
        // close always throws, so the shared scheduler can't be shut down through this object.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // coroutineContext is ignored here and in dispatchYield; only the runnable reaches the
        // scheduler.
        DispatcherScheduler.submit(this.scheduler, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DispatcherScheduler.submit(this.scheduler, runnable, 2);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
