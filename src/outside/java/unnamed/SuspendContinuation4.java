package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl2 {
    public ContinuationState state;
    public boolean started;
    public Object result;
    public int label;
    public final SuspendingTask delegate;

    public SuspendContinuation4(SuspendingTask suspendingTask, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.delegate = suspendingTask;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.execute(null, this);
    }
}
