/*
 * Continuation for a suspending ListPresenter.process call, holding the dependency, the latest
 * result and the state label; on resumption it calls process again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public Dependency dependency;
    public Object result;
    public int label;
    public final ListPresenter presenter;

    public SuspendLambdaContinuation(ListPresenter presenter, Continuation context) {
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
