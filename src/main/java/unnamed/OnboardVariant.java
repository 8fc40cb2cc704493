package unnamed;

/**
 * The add-photo hint's experiment variant: off, or the hint.
 */
public enum OnboardVariant {
    NONE,
    TOOLTIP
}
