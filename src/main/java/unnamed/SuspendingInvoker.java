/*
 * Continuation for a suspending call on SuspendDelegate. When resumed, it stores the incoming
 * result and re-enters invoke with itself, so the delegate can read label and result to continue
 * where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingInvoker extends ContinuationImpl {
    public SuspendDelegate savedDelegate;
    public int label;
    public Object result;
    public final SuspendDelegate owner;

    public SuspendingInvoker(SuspendDelegate owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspending call
        this.label |= 0x80000000;
        // The first argument is passed as null on resumption; the delegate picks up its state from
        // this continuation instead.
        return owner.invoke(null, this);
    }
}
