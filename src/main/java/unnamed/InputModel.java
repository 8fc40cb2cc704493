package unnamed;

/**
 * The plate input's part of the search screen's model.
 */
public final class InputModel {
    public final MutableValue plateValue = new MutableValue();
}
