/*
 * Relays one upstream result to a downstream ActionVisitor, either forwarding an error or mapping
 * a success value through the mapper into an ActionHandler that the downstream then visits. The
 * disposed flag is the single switch shared by cancel, onError and onSuccess: whichever sets it
 * first wins, and the others then do nothing. Cancelling releases both the upstream handle stored
 * by onSubscribe and the secondary handle created for the mapped stage.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableObserver implements ActionVisitor, Cancellable {
	public final ActionVisitor downstream;
	public final TransformedPublisher mapper;
	public final AtomicBoolean disposed;
	public final AtomicReference upstream;
	public final AtomicReference secondary;

	public CancellableObserver(ActionVisitor observer, TransformedPublisher mapper) {
		this.downstream = observer;
		this.mapper = mapper;
		this.disposed = new AtomicBoolean();
		this.upstream = new AtomicReference(null);
		this.secondary = new AtomicReference(null);
	}

	@Override
	public final void cancel() {
		// The compareAndSet makes repeated cancels harmless, and getAndSet(null) hands each handle
		// to only one caller, so each is cancelled at most once.
		if (this.disposed.compareAndSet(false, true)) {
			Cancellable upstreamHandle = (Cancellable) this.upstream.getAndSet(null);
			if (upstreamHandle != null) {
				upstreamHandle.cancel();
			}
			Cancellable secondaryHandle = (Cancellable) this.secondary.getAndSet(null);
			if (secondaryHandle != null) {
				secondaryHandle.cancel();
			}
		}
	}

	@Override
	public final void onSubscribe(Cancellable cd) {
		AtomicReference atomicReference;
		// Stores cd only when no handle is held yet; if one is already there the CAS fails, get()
		// is non-null and the loop ends without storing cd.
		do {
			atomicReference = this.upstream;
		} while (!atomicReference.compareAndSet(null, cd) && atomicReference.get() == null);
		// Covers a cancel that arrived before subscription: the handle just stored is cleared and
		// cancelled here.
		if (this.disposed.get()) {
			Cancellable upstreamHandle = (Cancellable) this.upstream.getAndSet(null);
			if (upstreamHandle != null) {
				upstreamHandle.cancel();
			}
			Cancellable secondaryHandle = (Cancellable) this.secondary.getAndSet(null);
			if (secondaryHandle != null) {
				secondaryHandle.cancel();
			}
		}
		// Downstream is told about the subscription even when this observer is already disposed.
		this.downstream.onSubscribe(this);
	}

	@Override
	public final void onError(Throwable error) {
		// Throws NullPointerException for a null error before any state changes.
		error.getClass();
		// Only the first terminal signal reaches downstream; an error after cancel or success is
		// dropped.
		if (this.disposed.compareAndSet(false, true)) {
			this.downstream.onError(error);
		}
	}

	@Override
	public final void onSuccess(Object value) {
		if (this.disposed.compareAndSet(false, true)) {
			TransformedPublisher mapper = this.mapper;
			DisposableHolder holder = new DisposableHolder(mapper);
			// The holder is published before mapping, so the mapped stage can be released through
			// the secondary handle.
			this.secondary.set(holder);
			ViewStateHolder2 downstream2 = new ViewStateHolder2(holder, 10, this.downstream);
			if (!holder.disposed.get()) {
				Object mapped;
				try {
					// A throwing mapper is captured as a FailureResult instead of propagating, so
					// the error path below reports it.
					mapped = (ActionHandler) ((ThrowingFunction) mapper.transform).invoke(value);
				} catch (Throwable error) {
					mapped = new FailureResult(error);
				}
				if (!(mapped instanceof FailureResult)) {
					ActionHandler handler = (ActionHandler) mapped;
					if (!holder.disposed.get()) {
						handler.visit(downstream2);
					}
				}
				// An error recovered from the result reaches downstream2 only if the holder was
				// not disposed meanwhile.
				Throwable error = ResultUnwrapper.exceptionOrNull(mapped);
				if (error != null && !holder.disposed.get()) {
					downstream2.onError(error);
				}
			}
		}
	}
}
