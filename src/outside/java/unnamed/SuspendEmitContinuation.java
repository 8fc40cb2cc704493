/*
 * Continuation frame for a suspending FlowEmitter.emit call that, when resumed, saves the result
 * and re-enters emit with itself in place of the original arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendEmitContinuation extends ContinuationImpl {

    public Object value;
    public int stateBits;
    public final FlowEmitter emitter;

    public SuspendEmitContinuation(
        final FlowEmitter safeFlow,
        final Continuation variant
    ) {
        super(variant);
        this.emitter = safeFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        // The sign bit is set before emit is re-entered, so it already sees this frame flagged
        // when it reads stateBits.
        this.stateBits |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
