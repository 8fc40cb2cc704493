package unnamed;

/**
 * Marker for a state-changed event.
 */
public interface StateChangedMarker {
}
