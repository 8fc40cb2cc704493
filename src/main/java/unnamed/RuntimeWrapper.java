package unnamed;

/**
 * The emitter SubscribeAction hands to its task: it passes the task's failure to the visitor
 * once, unless the visitor cancelled it first.
 */
public final class RuntimeWrapper implements Cancellable {
    public final ActionVisitor visitor;
    public volatile boolean cancelled;

    public RuntimeWrapper(ActionVisitor visitor) {
        this.visitor = visitor;
    }

    public final void fail(Throwable error) {
        if (!this.cancelled) {
            this.cancelled = true;
            this.visitor.onError(error);
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }
}
