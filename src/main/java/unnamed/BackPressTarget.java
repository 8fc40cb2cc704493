package unnamed;

/**
 * A view that consumes a back press (e.g. by closing a page).
 */
public interface BackPressTarget {
    boolean onBackPressed();
}
