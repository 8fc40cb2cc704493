/*
 * Continuation that resumes a suspended FlowEmitter.emit call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowEmitter emitter;

    public Object result;
    public int label;

    public EmitContinuation5(FlowEmitter emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells emit that it is being resumed with this continuation
        // rather than called afresh. emit is then re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
