package unnamed;

import drom.inject.workmanager.ArchyInjectWorker;

/**
 * The push sync worker's scope: builds its job on first use and keeps it. (The photo-search role
 * of this class is still outside the build.)
 */
public final class LazyComponentProvider implements Provider3 {

    /**
     * volatile is needed for double-checked locking, so other threads see the fully built object.
     */
    public volatile Object cachedValue;
    public final Object worker;
    public final Object prefs;
    public final Object repository;
    public final Object api;

    /**
     * The arguments are stored in order as worker, prefs, repository and api.
     */
    public LazyComponentProvider(Object repository, Object getDependencies, Object config, Object passwordHolder) {
        this.worker = repository;
        this.prefs = getDependencies;
        this.repository = config;
        this.api = passwordHolder;
    }

    /**
     * Creates the component on first use and returns the cached one afterwards
     * (double-checked locking).
     */
    @Override
    public Delegate provide() {
        Object obj = this.cachedValue;
        if (((ProcessingTask) obj) == null) {
            synchronized (this) {
                obj = this.cachedValue;
                if (((ProcessingTask) obj) == null) {
                    ArchyInjectWorker worker = (ArchyInjectWorker) this.worker;
                    PushRegistrar prefs = (PushRegistrar) this.prefs;
                    TaskWrapper repository = (TaskWrapper) this.repository;
                    ErrorHandler api = (ErrorHandler) this.api;
                    int flags = 4;
                    // Only prefs and repository are null-checked here. worker and api go through
                    // unchecked.
                    prefs.getClass();
                    repository.getClass();
                    ProcessingTask created = new ProcessingTask(repository, prefs, worker, api, flags);
                    obj = created;
                    this.cachedValue = obj;
                }
            }
        }
        return (ProcessingTask) obj;
    }
}
