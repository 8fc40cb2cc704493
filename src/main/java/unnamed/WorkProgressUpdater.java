/*
 * Keeps the task executor, the foreground processor and the work spec DAO taken from the
 * WorkManager database at construction, and only stores them.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater {
    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final TaskExecutor workTaskExecutor;
    /**
     * Despite its name, this field holds the foreground processor, not a DAO.
     */
    public final ForegroundProcessor workSpecDao;
    public final WorkSpecDao workProgressDao;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor workTaskExecutor, ForegroundProcessor scriptContext) {
        this.workTaskExecutor = workTaskExecutor;
        this.workSpecDao = scriptContext;
        this.workProgressDao = workDatabase.workSpecDao();
    }
}
