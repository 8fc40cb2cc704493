package unnamed;

public final class SuspendEmitContinuation extends ContinuationImpl2 {

    public Object value;
    public int stateBits;
    public final FlowEmitter emitter;

    public SuspendEmitContinuation(
        final FlowEmitter safeFlow,
        final ContinuationContext variant
    ) {
        super(variant);
        this.emitter = safeFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
