/*
 * Kotlin continuation for a suspending call in ListPresenter. It keeps the resumed value and the
 * state label, and on resume calls back into owner.invokeInternal with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public final ListPresenter owner;
    public Object result;
    public int label;

    public SuspendWrapper(ListPresenter presenter, ContinuationImpl continuation) {
        super(continuation);
        owner = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.invokeInternal(null, this);
    }
}
