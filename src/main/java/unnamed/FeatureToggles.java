package unnamed;

/**
 * The feature switches handed to the photo actions; nothing in the build reads one.
 */
public final class FeatureToggles {
}
