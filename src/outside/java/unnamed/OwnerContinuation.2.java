package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final StateOwner owner;
    public OwnerHelper helper;
    public Emitter callbackHolder;
    public CancellableTask flow;
    public Object pending;
    public StateOwner parentState;

    public OwnerContinuation(StateOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * @param result the outcome of the previous call of this function
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of labelBits marks this call as a resume of the saved state.
        this.labelBits |= Integer.MIN_VALUE;
        // Reports whatever handle() itself returns, suspension or a completed value.
        return this.owner.handle(null, this);
    }
}
