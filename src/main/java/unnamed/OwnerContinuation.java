/*
 * Holds one suspended call of ContinuationOwner: the value it resumed with, a label word, and a
 * key and callback kept across the suspension. invokeSuspend stores the value and passes this
 * object back to the owner's continueWith.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final ContinuationOwner owner;

    public Object result;

    public int label;

    public String key;

    public ThrowingFunction callback;

    public OwnerContinuation(ContinuationOwner continuationOwner, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = continuationOwner;
    }

    // Stores the result and resumes the owner's suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged, before the owner runs
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, null, this);
    }
}
