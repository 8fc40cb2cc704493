/*
 * Resumption point for FlowEmitter.emit: invokeSuspend saves the resumed result, sets the sign bit
 * of label and calls emit again with this continuation and a null value.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter owner;

    public EmitContinuation(FlowEmitter owner, Continuation action) {
        super(action);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
