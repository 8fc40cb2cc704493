/*
 * Continuation that keeps saved values L$0, L$1 and I$0 plus a label for a state machine;
 * invokeSuspend records the result, sets the label's top bit and re-enters the machine's resume
 * with itself.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {

    public Object L$0;
    public Throwable L$1;
    public int I$0;
    public Object result;
    public int label;
    public final SuspendStateMachine machine;

    public SuspendStateMachine2(SuspendStateMachine machine, ContinuationBase completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return this.machine.resume(null, null, this);
    }
}
