/*
 * Continuation state for a suspending RetryPolicy.execute call. Its fields keep values across
 * suspension, and invokeSuspend stores the resume result and calls execute again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final RetryPolicy lambdaBody;
    public StateEvent activeFlow;
    public RetryPolicy activeStage;
    public Object lastResult;
    public int resumeLabel;

    public ResumableContinuation(RetryPolicy flowState, ContinuationImpl completion) {
        super(completion);
        lambdaBody = flowState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        // The high bit of the label flags that this continuation is being resumed.
        resumeLabel |= Integer.MIN_VALUE;

        return lambdaBody.execute(null, this);
    }
}
