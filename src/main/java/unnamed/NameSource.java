package unnamed;

/**
 * A source of a name, read by TaskWrapper.getName.
 */
public interface NameSource {
    String getName();
}
