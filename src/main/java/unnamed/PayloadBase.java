package unnamed;

/**
 * Base of tagged payloads: keeps the flags its subclasses pass up (TaggedPayload).
 */
public abstract class PayloadBase {
    public final int flags;

    public PayloadBase(int flags) {
        this.flags = flags;
    }
}
