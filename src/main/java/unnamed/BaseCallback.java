package unnamed;

/**
 * Marker base of callbacks (ExtendedCallback, AppHelper's callback); adds no members.
 */
public interface BaseCallback {
}
