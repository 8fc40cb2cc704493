package unnamed;

/** The owner an OwnerHolder keeps (marker). */
public interface Owner {
}
