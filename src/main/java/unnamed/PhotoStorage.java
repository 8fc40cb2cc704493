package unnamed;

/**
 * Where the viewers keep the photos they save.
 */
public final class PhotoStorage {
}
