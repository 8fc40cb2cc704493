package unnamed;

/** Handles a result item with its request code (ForwardingListener forwards to it). */
public interface ItemResultCallback {
    void handle(ResultItem result, int requestCode);
}
