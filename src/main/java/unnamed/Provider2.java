package unnamed;

/**
 * Gives its value, built on first use.
 */
public interface Provider2 {
    Object getValue();
}
