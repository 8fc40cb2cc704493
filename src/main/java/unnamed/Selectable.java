package unnamed;

/**
 * Exposes a value and tests whether a given value matches.
 */
public interface Selectable {
    Object getValue();
    boolean matches(Object value);
}
