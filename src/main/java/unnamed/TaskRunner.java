package unnamed;

/**
 * A screen controller with work to run once it is built (ParentFragment runs it).
 */
public interface TaskRunner {
    void runTask();
}
