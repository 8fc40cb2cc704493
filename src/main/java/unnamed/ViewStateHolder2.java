package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One class carries several unrelated behaviours. `kind` records which one, and every method casts
 * `delegate` and `state` to the types its behaviour expects. Calling a method on an instance built
 * for a different kind throws ClassCastException.
 * <p>
 * Built here: kind 10, CancellableObserver's inner visitor (delegate its DisposableHolder, state
 * the downstream ActionVisitor); kind 17, the Dranics send works' counters (delegate started,
 * state finished). The other roles are still in src/outside/java.
 */
public final class ViewStateHolder2 implements ActionVisitor {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    /**
     * The meaning of this field depends on `kind`. The listener methods also use its monitor as
     * their lock.
     */
    public final Object delegate;
    /**
     * Not final: getPhotoDirectory stores its result here on first success.
     */
    public Object state;

    public ViewStateHolder2(Object delegate, int kind, Object state) {
        this.kind = kind;
        this.delegate = delegate;
        this.state = state;
    }

    /**
     * Two persisted counters under separate keys, both defaulting to 0.
     */
    public ViewStateHolder2(SharedPreferences preferences) {
        this.kind = 17;
        Integer initialCount = 0;
        this.delegate = new BooleanPref(preferences, "started_send_tasks", initialCount, 2);
        this.state = new BooleanPref(preferences, "finished_send_tasks", initialCount, 2);
    }

    /**
     * The error is null-checked before `done` flips. Only the first of onError or onSuccess
     * reaches the downstream visitor; later calls are dropped.
     */
    @Override
    public void onError(Throwable error) {
        error.getClass();

        if (((DisposableHolder) this.delegate).disposed.compareAndSet(false, true)) {
            ((ActionVisitor) this.state).onError(error);
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (((DisposableHolder) this.delegate).disposed.compareAndSet(false, true)) {
            ((ActionVisitor) this.state).onSuccess(value);
        }
    }

    @Override
    public void onSubscribe(Cancellable cancellable) {
        DisposableHolder disposableHolder = (DisposableHolder) this.delegate;
        AtomicReference atomicReference = disposableHolder.delegate;

        // Retries only while the slot still reads null. If another cancellable is already stored,
        // this one is left unstored and uncancelled.
        while (!atomicReference.compareAndSet(null, cancellable) && atomicReference.get() == null) {
        }

        // Already finished: cancel whatever was just stored.
        if (disposableHolder.disposed.get()) {
            Cancellable previous = (Cancellable) atomicReference.getAndSet(null);
            if (previous != null) {
                previous.cancel();
            }
        }
    }
}
