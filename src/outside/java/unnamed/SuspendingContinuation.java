/*
 * A continuation frame for SuspendOperation.execute. Each resume stores the result, flags the
 * label, and calls execute again with this frame, whose scope, dispatcher and label fields hold
 * state between calls.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl
{
    
    public Object result;
    public final SuspendOperation owner;
    public CoroutineScope2 scope;
    public CoroutineDispatcher2 dispatcher;


    public int label;

    public SuspendingContinuation(final SuspendOperation owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin state-machine convention that marks a resumed
        // call, as distinct from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
