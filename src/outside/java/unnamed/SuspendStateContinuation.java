/*
 * Holds a SuspendStateMachine's saved state between resumptions. invokeSuspend stores the incoming
 * result and sets the sign bit of stateBits. It then calls SuspendStateMachine.resume again with
 * this continuation and null for the other arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {

    public SuspendStateMachine owner;
    public Object value;
    public Object arg;
    public Object arg2;
    public Object result;
    public Object resultValue;
    public int stateBits;
    public final SuspendStateMachine outer;

    public SuspendStateContinuation(
        final SuspendStateMachine safeCollect2,
        final ContinuationImpl variant
    ) {
        super(variant);
        this.outer = safeCollect2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.resultValue = result;
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendStateMachine.resume(this.outer, null, null, null, this);
    }
}
