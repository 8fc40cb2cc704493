package unnamed;

/**
 * Visitor handed to ActionHandler.visit, told of one result: first onSubscribe with the handle
 * that cancels the work, then at most one of onSuccess and onError.
 */
public interface ActionVisitor {
    void onSubscribe(Cancellable handle);

    void onSuccess(Object value);

    void onError(Throwable error);
}
