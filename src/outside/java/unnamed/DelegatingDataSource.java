/*
 * Forwards to a wrapped DataRequest: getData passes straight through, while request wraps the
 * given function in a TransformStep before delegating with the same continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingDataSource implements DataRequest {
    public final DataRequest delegate;

    public DelegatingDataSource(DataRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DataStream getData() {
        return this.delegate.getData();
    }

    @Override
    public final Object request(BinaryFunction b, ContinuationImpl c) {
        return this.delegate.request(new TransformStep(b, null, 0), c);
    }
}
