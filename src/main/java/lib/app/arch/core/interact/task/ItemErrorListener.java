package lib.app.arch.core.interact.task;

/**
 * Told when a task fails.
 */
public interface ItemErrorListener<T> {

    void onError(T task, Throwable error);
}
