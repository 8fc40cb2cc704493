package unnamed;

/** Base of delivery results (SentValues). */
public abstract class DeliveryResult {
}
