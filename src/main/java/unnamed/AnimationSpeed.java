package unnamed;

/**
 * Ordinals follow declaration order, from IMMEDIATE at 0 to NORMAL at 2.
 * How soon stored Dranics events go out: IMMEDIATE at once, QUICKENED after 10 s, NORMAL after the
 * configured delay. A work already queued with at least the asked level is kept.
 */
public enum AnimationSpeed {
    IMMEDIATE(2),
    QUICKENED(1),
    NORMAL(0);

    public final int level;

    AnimationSpeed(int level) {
        this.level = level;
    }
}
