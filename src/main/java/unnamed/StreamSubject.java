package unnamed;

/**
 * The plate edit screen's toolbar wiring, as its provider returns it once the toolbar's close,
 * share and feedback actions are set. It holds nothing itself.
 */
public final class StreamSubject {
}
