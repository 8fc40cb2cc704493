/*
 * FutureTask that orders itself in a priority queue: high-priority tasks first, then by a sequence
 * number taken from a shared counter at construction. Uncaught task failures and counter
 * exhaustion are logged through the executor's measurement logger.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    /**
     * Field initializers run before the constructor body, so sequence is already assigned when the
     * overflow check below reads it.
     */
    public final long sequence = TaskExecutor.sequenceCounter.getAndIncrement();
    public final TaskExecutor executor;
    public final String errorMessage;
    public final boolean highPriority;

    public PrioritizedTask(TaskExecutor executor, Callable task, boolean highPriority) {
        super(task);
        this.executor = executor;
        // Callable tasks always log failures under this fixed message.
        this.errorMessage = "Task exception on worker thread";
        this.highPriority = highPriority;

        // Logs when the counter has reached Long.MAX_VALUE; the next getAndIncrement wraps to
        // Long.MIN_VALUE, so later tasks would sort before earlier ones.
        if (sequence == Long.MAX_VALUE) {
            MeasurementLogger logger = ((MeasurementService) executor.service).logger;
            MeasurementService.ensureInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(TaskExecutor executor, Runnable task, boolean highPriority, String errorMessage) {
        // Runnable tasks complete with a null result.
        super(task, null);
        this.executor = executor;
        this.errorMessage = errorMessage;
        this.highPriority = highPriority;

        if (sequence == Long.MAX_VALUE) {
            MeasurementLogger logger = ((MeasurementService) executor.service).logger;
            MeasurementService.ensureInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        PrioritizedTask that = (PrioritizedTask) other;

        // High-priority tasks come first, then tasks in submission order
        if (this.highPriority != that.highPriority) {
            return this.highPriority ? -1 : 1;
        }


        // Lower sequence sorts first, e.g. 5 against 7 gives -1 and 7 against 5 gives 1; equal
        // sequences return 0 after a warning, which also happens when a task is compared with
        // itself.
        if (this.sequence >= that.sequence) {
            if (this.sequence > that.sequence) {
                return 1;
            }
            MeasurementLogger logger = ((MeasurementService) this.executor.service).logger;
            MeasurementService.ensureInitialized(logger);
            logger.warning.logWithArg(this.sequence, "Two tasks share the same index. index");
            return 0;
        }
        return -1;
    }

    @Override
    public final void setException(Throwable throwable) {
        MeasurementLogger logger = ((MeasurementService) this.executor.service).logger;
        MeasurementService.ensureInitialized(logger);
        logger.error.logWithArg(throwable, errorMessage);
        // Logs with this task's message first, then lets FutureTask record the failure so get
        // throws ExecutionException.
        super.setException(throwable);
    }
}
