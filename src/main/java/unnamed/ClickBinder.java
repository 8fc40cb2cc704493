package unnamed;

/**
 * Marker for the holders that bind click callbacks to views.
 */
public interface ClickBinder {
}
