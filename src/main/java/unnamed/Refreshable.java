package unnamed;

/**
 * A view that shows a pull-to-refresh state.
 */
public interface Refreshable {
    void setRefreshing(boolean refreshing);
}
