package unnamed;

/**
 * Gives a name (TaskWrapper hands on its NameSource's).
 */
public interface NameProvider {
    String getName();
}
