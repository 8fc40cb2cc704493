package unnamed;

/**
 * One rule of a back-press chain.
 */
public interface BackPressRule {
    boolean handle();
}
