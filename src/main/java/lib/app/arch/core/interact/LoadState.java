package lib.app.arch.core.interact;

/**
 * The lifecycle state a task's callbacks are bound in.
 */
public enum LoadState {
    RESUMED,
    STARTED,
    CREATED
}
