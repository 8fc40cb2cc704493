/*
 * Continuation frame for EmittingCollector.emit: invokeSuspend stores the resumed result, flags
 * labelState, and calls emit again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationBase {

    public Object result;
    public EmittingCollector savedState;
    public Object sink;
    public int labelState;

    public final EmittingCollector emitter;

    public FlowEmitContinuation(EmittingCollector emitter, Continuation scope) {
        super(scope);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the low bits of the saved state intact.
        this.labelState |= Integer.MIN_VALUE; // 0x80000000
        return emitter.emit(null, this);
    }
}
