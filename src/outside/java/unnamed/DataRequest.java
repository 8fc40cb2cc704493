package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Exposes a data stream and a continuation-based request that applies transform.
 */
public interface DataRequest {
 Object request(BinaryFunction transform, ContinuationImpl continuation);

 DataStream getData();
}
