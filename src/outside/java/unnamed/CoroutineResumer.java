/*
 * Continuation that reruns TypedDelegate.runSuspend when it is resumed: it records the incoming
 * value in result, sets the high bit of label, and calls runSuspend again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumer extends ContinuationImpl {
    public final TypedDelegate host;
    public Object result;
    public int label;

    public CoroutineResumer(TypedDelegate typedDelegate, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = typedDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.runSuspend(null, this);
    }
}
