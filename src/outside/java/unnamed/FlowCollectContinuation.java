/*
 * Keeps the locals of a suspended BaseTask.collect call between resumptions. On resume,
 * invokeSuspend stores the result, sets the top bit of label and re-enters collect with this same
 * object, then reports COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowSlot slot;
    public CancellableTask job;
    public BaseTask flow;
    public int label;
    public FlowCollector collector;
    public Object result;
    public final BaseTask owner;

    public FlowCollectContinuation(BaseTask var1, Continuation var2) {
        super(var2);
        this.owner = var1;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        this.result = var1;
        this.label |= Integer.MIN_VALUE;
        BaseTask.collect(this.owner, null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
