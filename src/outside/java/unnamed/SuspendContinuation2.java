/*
 * Continuation for the suspending PlateCache.execute: invokeSuspend saves the resumed result,
 * marks label with its sign bit, and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final PlateCache owner;
    public PlateCache pendingState;
    public ContinuationState pendingCollector;
    public int label;
    public Object result;

    public SuspendContinuation2(PlateCache plateCache, ContinuationImpl continuation) {
        super(continuation);
        this.owner = plateCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PlateCache.execute(this.owner, this);
    }
}
