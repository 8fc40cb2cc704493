/*
 * Handles uncaught exceptions by logging each one to the error log of the owner's AppExecutor,
 * tagged with the thread name given at construction. The method is synchronized, so crashes on
 * several threads are logged one at a time.
 */
package unnamed;

/**
 * Класс, обрабатывающий исключения, вылетевшие из любых тасков.
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {

    public final TaskExecutor owner;
    public final String threadName;

    public CrashLogger(TaskExecutor taskExecutor, String threadName) {
        this.owner = taskExecutor;
        this.threadName = threadName;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        AppExecutor appExecutor = (AppExecutor) this.owner.host;
        Logger2 logger2 = appExecutor.logger;
        AppExecutor.ensureInitialized(logger2);
        logger2.errorLog.log(error, this.threadName);
    }
}
