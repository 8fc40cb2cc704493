/*
 * Continuation frame for a suspending call on ResumeOwner. It keeps the last result and a label,
 * and each resumption calls the owner's resume again with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;

    public final ResumeOwner owner;

    public int label;

    public ResumeContinuation(ResumeOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags that the owner is being resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
