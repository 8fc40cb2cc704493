package unnamed;

/**
 * Resumption state for FlowEmitter.emit. result holds the value passed on resume and label holds
 * the state.
 */
public final class EmitContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowEmitter emitter;

    public EmitContinuation2(FlowEmitter emitter, Continuation continuation) {
        this.emitter = emitter;
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit() that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this continuation so emit picks up from label.
        return this.emitter.emit(null, this);
    }
}
