package unnamed;

/**
 * Type of a ServiceLocator field; no member of it is called by code in the build.
 */
public interface FileCache {
}
