package unnamed;

/**
 * Whether a task has finished (ViewUpdateTask marks it done).
 */
public final class TaskState {
    public boolean done;
}
