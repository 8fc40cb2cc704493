package unnamed;

/**
 * Marker for the items a StateListener is told about.
 */
public interface StateItem {
}
