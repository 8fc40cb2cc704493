/*
 * Continuation object for suspending ChunkedSample.emit, holding the emitter, a state word and the
 * last resumed result between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends ContinuationImpl {
    public final ChunkedSample emitter;
    public int state;
    public Object result;

    public EmitContinuation6(ChunkedSample emitter, Continuation continuationContext) {
        super(continuationContext);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state is set before re-entering emit with this continuation and a null
        // first argument.
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
