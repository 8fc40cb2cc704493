package unnamed;

/**
 * Told a result item with its request code (ForwardingListener). Not the generic
 * lib.app.arch.core.interact.task.ItemResultListener (a task's mapped result).
 */
public interface ItemResultListener {
    void onResult(ResultItem result, int requestCode);
}
