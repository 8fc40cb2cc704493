package unnamed;

/**
 * Copies a source future's result into its owner, but only while the owner still holds this
 * completer as its value.
 */
public final class FutureCompleter implements Runnable {
    public final BaseFuture owner;
    public final FutureSource source;

    public FutureCompleter(BaseFuture owner, FutureSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        if (this.owner.value == this) {
            Object futureValue = BaseFuture.getFutureValue(this.source);
            // Only the thread whose compare-and-set succeeds runs the completion.
            if (BaseFuture.ATOMIC_HELPER.compareAndSetValue(this.owner, this, futureValue)) {
                BaseFuture.complete(this.owner);
            }
        }
    }
}
