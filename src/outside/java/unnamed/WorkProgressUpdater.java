package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    static {
        Logger3.createTag("WMFgUpdater");
    }

    public final WorkTaskExecutor workTaskExecutor;
    public final ao3 workSpecDao;
    public final po3 workProgressDao;

    /**
     * The DAO passed in becomes workSpecDao, while workProgressDao is taken from the database.
     */
    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor workTaskExecutor, ao3 scriptContext) {
        this.workTaskExecutor = workTaskExecutor;
        this.workSpecDao = scriptContext;
        this.workProgressDao = workDatabase.C();
    }
}
