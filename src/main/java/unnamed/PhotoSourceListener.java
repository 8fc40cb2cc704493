package unnamed;

/**
 * Adds nothing to StateListener. It only gives photo sources their own type.
 */
public interface PhotoSourceListener extends StateListener {
}
