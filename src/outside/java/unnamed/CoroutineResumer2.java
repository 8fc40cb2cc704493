/*
 * Kotlin continuation that re-enters SuspendTask.run for its owner when the suspended call
 * completes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumer2 extends ContinuationImpl {
    public final SuspendTask owner;
    public Object state;
    public Object result;
    public int flags;

    public CoroutineResumer2(SuspendTask ib, ContinuationImpl continuation) {
        super(continuation);
        owner = ib;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of flags before re-entering run with this
        // continuation.
        flags |= 0x8000_0000;
        Object a = SuspendTask.run(owner, null, this);
        return a;
    }
}
