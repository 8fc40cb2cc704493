package unnamed;

/**
 * The photo sets' counter, which the upload screen takes from PhotoSetComponent; nothing counts with it yet.
 */
public final class PhotoCounter {
}
