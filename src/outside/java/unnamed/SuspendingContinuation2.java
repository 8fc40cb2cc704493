/*
 * Keeps suspension state for KindHolder.collectState. On resume, invokeSuspend saves the result,
 * sets the top bit of label and calls collectState again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public KindHolder caller;
    public StreamState flow;
    public Object result;
    public int label;
    public final KindHolder owner;

    public SuspendingContinuation2(KindHolder suspendingCache, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendingCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectState(null, this);
    }
}
