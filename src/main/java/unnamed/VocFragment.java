package unnamed;

/**
 * Injector key of the VOC survey screen (VocActivity).
 */
public final class VocFragment {
}
