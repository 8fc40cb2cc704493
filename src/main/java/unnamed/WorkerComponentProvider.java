/*
 * Lazily builds one NpsSurveyManager per provider from the Gson, reporter, string supplier and app
 * controller plus the worker's input data, and returns that same instance on every later provide()
 * call. Creation uses double-checked locking on the provider itself, so concurrent first calls
 * build at most one instance.
 */
package unnamed;

import com.google.gson.Gson;

import drom.inject.workmanager.ArchyInjectWorker;

public final class WorkerComponentProvider implements Provider3 {
    /**
     * volatile lets the double-checked lock in provide() publish a fully built component
     * to other threads.
     */
    public volatile NpsSurveyManager component;

    public final Gson parent;
    public final ArchyInjectWorker worker;
    public final StringSupplier dependencyC;
    public final ErrorReporter dependencyE;
    public final AppController dependencyG;

    public WorkerComponentProvider(Gson parent, ArchyInjectWorker worker, StringSupplier C, ErrorReporter E, AppController G) {
        this.parent = parent;
        this.worker = worker;
        this.dependencyC = C;
        this.dependencyE = E;
        this.dependencyG = G;
    }

    @Override
    public final Delegate provide() {
        // Fast path: once the component exists it is returned without taking the lock.
        if (this.component == null) {
            synchronized (this) {
                // Checked again inside the lock because another thread may have finished building
                // while this one waited.
                if (this.component == null) {
                    ErrorReporter dependencyE = this.dependencyE;
                    StringSupplier c = this.dependencyC;
                    Gson j = this.parent;
                    // Input data is read on the first call, not in the constructor.
                    androidx.work.Data data = this.worker.getInputData();
                    // These getClass() calls act as null checks. Any null dependency throws
                    // NullPointerException before construction, which leaves component null so a
                    // later call tries again.
                    data.getClass();
                    AppController dependencyG = this.dependencyG;
                    dependencyE.getClass();
                    c.getClass();
                    j.getClass();
                    dependencyG.getClass();
                    this.component = new NpsSurveyManager(dependencyE, c, j, data, dependencyG);
                }
            }
        }
        return this.component;
    }
}
