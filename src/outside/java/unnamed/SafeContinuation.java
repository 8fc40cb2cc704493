/*
 * Resolves a race between resuming and suspending through one atomically updated int. A resume
 * before the decision only marks the result as ready. A resume after suspension forwards the
 * unwrapped value to the intercepted continuation. Any later resume fails. resume simply delegates
 * to resumeWith.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SafeContinuation extends ScopedCoroutine {
    public static final AtomicIntegerFieldUpdater decisionUpdater;
    private volatile int _decision$volatile;

    static {
        // The updater finds the volatile int field by name, so renaming that field makes class
        // initialization throw.
        decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SafeContinuation.class, "_decision$volatile");
    }

    public SafeContinuation(final CoroutineContext2 context, final Continuation2 continuation) {
        super(context, continuation);
    }

    @Override
    public final void resume(final Object o) {
        resumeWith(o);
    }

    @Override
    public final void resumeWith(Object o) {
        // 0: not decided yet, so mark as resumed (2); 1: already suspended, so resume the caller
        while (true) {
            final int decision = SafeContinuation.decisionUpdater.get(this);
            if (decision == 0) {
                if (SafeContinuation.decisionUpdater.compareAndSet(this, 0, 2)) {
                    return;
                }
                // A failed compareAndSet means another thread changed the state in between, so the
                // loop rereads it.
                continue;
            }
            else if (decision == 1) {
                o = MiscUtils.unwrapValue(o);
                Objects2.resumeCancellable(ContinuationFactory.intercepted(this.continuation), o);
                return;
            }
            // Any other value, such as 2 after a first resume, leaves the loop and reports Already
            // resumed.
            break;
        }
        IdGenerator.fail("Already resumed");
    }
}
