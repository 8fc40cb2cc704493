package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The callbacks of one task class on a screen's background runner (PlateRepository): run()
 * registers them, so results of tasks of that class reach them.
 */
public final class TaskBuilder {
    public final PlateRepository runner;
    public final Class taskClass;
    public int retries = 1;
    public Function1 onSuccess;
    public Function1 onFailure;
    public Function1 onCancel;

    public TaskBuilder(PlateRepository runner, Class taskClass) {
        this.runner = runner;
        this.taskClass = taskClass;
    }

    public void run() {
        this.runner.register(this);
    }
}
