package unnamed;

/**
 * Remote feature switches read by the search screen.
 */
public final class FeatureFlags {
}
