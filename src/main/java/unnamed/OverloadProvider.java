package unnamed;

/**
 * Answers whether a permission is held.
 */
public interface OverloadProvider {

    boolean isGranted(String permission);
}
