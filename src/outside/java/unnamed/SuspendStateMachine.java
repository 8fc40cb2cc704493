/*
 * Continuation that stores the locals of a suspending call on owner. invokeSuspend saves the
 * result, sets the top bit of label and re-enters owner.resume with this object.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public final SuspendOwner owner;

    public SuspendStateMachine(SuspendOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low bits. For example, label
        // 1 becomes Integer.MIN_VALUE + 1.
        this.label = i | Integer.MIN_VALUE;
        return owner.resume(null, this);
    }

    public ResultCache cursor;
    public PlateCache holder;

    public Object savedLeft;
    public Object savedTemp;
    public Object savedRight;
}
