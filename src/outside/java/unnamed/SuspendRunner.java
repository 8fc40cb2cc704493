/*
 * Continuation for owner's loadAsync: resuming stores the result, sets the top bit of label and
 * calls loadAsync again with this same object, which carries the result and label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRunner extends ContinuationImpl
{
    public MultiRoleHolder delegate;
    public int label;
    public final MultiRoleHolder owner;
    public Object result;

    public SuspendRunner(final MultiRoleHolder owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAsync(this);
    }
}
