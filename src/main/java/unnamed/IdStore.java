package unnamed;

/**
 * Gives the stored id (the sharebus locator's device id store).
 */
public interface IdStore {
    String get();
}
