/*
 * Holds a cancel request in a volatile flag, so the write in cancel is visible to threads that
 * read it.
 */
package unnamed;

public final class CancelSignal implements Cancellable {
    public volatile boolean cancelled;

    @Override
    public final void cancel() {
        this.cancelled = true;
    }
}
