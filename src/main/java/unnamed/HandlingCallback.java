package unnamed;

/**
 * A back-press step: returns true when it consumed the press.
 */
public interface HandlingCallback {

    boolean handle();
}
