package lib.app.arch.core.interact.task;

/**
 * Told a task's result.
 */
public interface ItemResultListener<T, V> {

    void onResult(T task, V result);
}
