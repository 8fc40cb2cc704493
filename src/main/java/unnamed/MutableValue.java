package unnamed;

/**
 * An observable value of the search screen's model.
 */
public final class MutableValue {
    public Object value;

    public Object getValue() {
        return value;
    }
}
