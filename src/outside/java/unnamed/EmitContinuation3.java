/*
 * Resume frame for a suspended emit on dt0: resuming stores the result, sets label's sign bit and
 * re-enters emit with this frame.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationBase {
    public Object result;
    public final dt0 this$0;

    public int label;

    public os0 pending;

    public EmitContinuation3(dt0 collector, z10 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
