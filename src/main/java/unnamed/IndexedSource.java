package unnamed;

/** A source whose elements are reached by index, such as IndexedAccessor (marker). */
public interface IndexedSource {
}
