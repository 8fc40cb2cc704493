package unnamed;

/**
 * Exposes a data stream and a continuation-based request that applies transform.
 */
public interface DataRequest {
 Object request(BinaryFunction transform, ContinuationImpl2 continuation);

 DataStream getData();
}
