/*
 * Continuation for SuspendingTask.execute that keeps its fields between suspensions and, when
 * resumed, stores the result and re-enters execute with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public ContinuationState state;
    public boolean started;
    public Object result;
    public int label;
    public final SuspendingTask delegate;

    public SuspendContinuation4(SuspendingTask suspendingTask, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.delegate = suspendingTask;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit before re-entering execute; the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.execute(null, this);
    }
}
