/*
 * Resumes a suspended FlowEmitter.emit: it stores the result, sets label's sign bit to mark a
 * resumed call, and re-enters emit with null.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends ContinuationImpl {
    public final FlowEmitter owner;
    public Object result;
    public int label;
    public EmitContinuation4(FlowEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.emit(null, this);
    }
}
