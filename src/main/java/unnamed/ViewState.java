package unnamed;

/**
 * Marker for a screen's view state, carried by the StateChanged events.
 */
public interface ViewState {
}
