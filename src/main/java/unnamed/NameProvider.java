package unnamed;

/**
 * Gives a name (TaskWrapper hands on its delegate's).
 */
public interface NameProvider {
    String getName();
}
