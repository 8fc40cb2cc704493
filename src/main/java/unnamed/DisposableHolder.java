/*
 * Holds an optional Cancellable delegate and cancels it at most once, using an atomic flag
 * together with an atomic swap.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHolder implements Cancellable {
    public final AtomicBoolean disposed = new AtomicBoolean();
    public final AtomicReference<Cancellable> delegate = new AtomicReference<>(null);

    public DisposableHolder(TransformedPublisher upstream) {
    }

    @Override
    public final void cancel() {
        // Only the first caller wins compareAndSet; getAndSet(null) then hands the delegate out
        // once, so it is cancelled once.
        if (this.disposed.compareAndSet(false, true)) {
            Cancellable need = (Cancellable) this.delegate.getAndSet(null);
            if (need != null) {
                need.cancel();
            }
        }
    }
}
