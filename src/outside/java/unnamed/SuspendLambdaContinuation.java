package unnamed;

/**
 * Holds the resumption state for ListPresenter.process: the last result, the step label and the
 * pending dependency.
 */
public final class SuspendLambdaContinuation extends ContinuationImpl2 {
    public Dependency dependency;
    public Object result;
    public int label;
    public final ListPresenter presenter;

    public SuspendLambdaContinuation(ListPresenter presenter, ContinuationContext context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return ListPresenter.process(this.presenter, null, this);
    }
}
