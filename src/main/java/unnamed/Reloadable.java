package unnamed;

/**
 * Interface for objects that can be asked to reload themselves.
 */
public interface Reloadable {
    void reload();
}
