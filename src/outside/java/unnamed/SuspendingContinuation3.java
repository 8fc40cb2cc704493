/*
 * Continuation that stores the resumed result, marks label, and re-enters the task's run with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public int state;
    public final SuspendingTask runner;

    public SuspendingContinuation3(SuspendingTask runner, ContinuationImpl completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Setting the sign bit flags label before run is re-entered; the remaining bits are kept.
        this.label |= Integer.MIN_VALUE;
        return SuspendingTask.run(this.runner, this);
    }
}
