package lib.app.arch.core.interact.task;

/**
 * Told when a task starts.
 */
public interface ItemLoadListener<T> {

    void onLoad(T task);
}
