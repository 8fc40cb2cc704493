package unnamed;

/**
 * Something that can be reset (TaskWrapper, CompositeCommand).
 */
public interface Resettable {
    void reset();
}
