/*
 * Continuation state for a suspending call to xq0's a. invokeSuspend records the resume value,
 * flags the label and calls a again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableSuspendState extends ContinuationImpl {
    public final xq0 lambdaBody;
    public FlowState activeStage;
    public boolean flag;
    public xq0 activeOwner;
    public Object lastResult;
    public int resumeLabel;

    public ResumableSuspendState(xq0 lambda, ContinuationImpl completion) {
        super(completion);
        lambdaBody = lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        // Setting the high bit marks the call as a resumption.
        resumeLabel |= Integer.MIN_VALUE;

        return lambdaBody.a(null, this);
    }
}
