package unnamed;

/**
 * Marker for the click events a list hands on to its screen (PhotoItemClicked, DelegatingHolder).
 */
public interface ClickEvent {
}
