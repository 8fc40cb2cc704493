package unnamed;

/** Base of ScopedInterface (marker). */
public interface ScopedBase {
}
