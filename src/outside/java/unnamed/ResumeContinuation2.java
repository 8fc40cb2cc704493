/*
 * Saves the suspended state of PlateCache.continueRoutine: its locals, the result and the resume
 * label. Resuming stores the result and calls continueRoutine again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl {
    public PlateCache parent;
    public Position cursor;
    public boolean finished;
    public Object result;
    public int label;
    public final PlateCache owner;

    public ResumeContinuation2(PlateCache plateCache, Continuation continuationContext) {
        super(continuationContext);
        this.owner = plateCache;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before this continuation is passed back into continueRoutine.
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back to continueRoutine so it can resume from the fields saved
        // here.
        return PlateCache.continueRoutine(owner, false, this);
    }
}
