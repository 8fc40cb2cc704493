package unnamed;

import drom.inject.workmanager.ArchyInjectWorker;

public final class WorkerComponentProvider implements Provider3 {
    /**
     * volatile lets the double-checked lock in get() publish a fully built component to other
     * threads.
     */
    public volatile NpsSurveyManager component;

    public final JsonConverterFactory parent;
    public final ArchyInjectWorker worker;
    public final TaskWrapper dependencyC;
    public final Connectivity dependencyD;
    public final DependencyE dependencyE;
    public final DependencyF dependencyF;
    public final AppController dependencyG;

    public WorkerComponentProvider(JsonConverterFactory parent, ArchyInjectWorker worker, TaskWrapper C, Connectivity D, DependencyE E, DependencyF F, AppController G) {
        this.parent = parent;
        this.worker = worker;
        this.dependencyC = C;
        this.dependencyD = D;
        this.dependencyE = E;
        this.dependencyF = F;
        this.dependencyG = G;
    }

    @Override
    public final WorkerComponent get() {
        // The unlocked check skips locking once the component exists. The second check inside the
        // lock stops two threads from both building it.
        if (this.component == null) {
            synchronized (this) {
                if (this.component == null) {
                    DependencyE dependencyE = this.dependencyE;
                    TaskWrapper c = this.dependencyC;
                    Connectivity d = this.dependencyD;
                    JsonConverterFactory j = this.parent;
                    // Input data is read on the first get(), not in the constructor.
                    DataMap data = this.worker.delegate.inputData;
                    data.getClass();
                    DependencyF dependencyF = this.dependencyF;
                    AppController dependencyG = this.dependencyG;
                    // These getClass() calls throw NullPointerException on a missing dependency
                    // before construction.
                    dependencyE.getClass();
                    c.getClass();
                    d.getClass();
                    j.getClass();
                    dependencyF.getClass();
                    dependencyG.getClass();
                    this.component = new NpsSurveyManager(dependencyE, c, d, j, data, dependencyF, dependencyG);
                }
            }
        }
        return this.component;
    }
}
