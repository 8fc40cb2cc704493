/*
 * Continuation for a suspending PlateCache call: on resumption it stores the result, sets the sign
 * bit of suspendFlags and re-enters target.resume with itself, while callee and label persist
 * between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {

    public Object resultValue;
    public int suspendFlags;
    public final PlateCache target;
    public PlateCache callee;
    public int label;

    public SuspendContinuation3(PlateCache preCache, ContinuationImpl impl2) {
        super(impl2);
        this.target = preCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // mark the state machine as resumed
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.target.resume(this);
    }
}
