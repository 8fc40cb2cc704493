package unnamed;

/** Something that keeps an Owner, such as OwnerHolder (marker). */
public interface OwnerListener {
}
