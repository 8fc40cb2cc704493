package unnamed;

/**
 * Ordinals follow declaration order, from IMMEDIATE at 0 to NORMAL at 2.
 */
public enum AnimationSpeed {
    IMMEDIATE,
    QUICKENED,
    NORMAL
}
