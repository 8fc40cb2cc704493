package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh layout of the results, or a holder of the search config.
 */
public final class RefreshController implements Refreshable {
    public final SwipeRefreshLayout layout;
    public final SearchConfig config;

    public RefreshController(SwipeRefreshLayout layout) {
        this.layout = layout;
        this.config = null;
    }

    public RefreshController(SearchConfig config) {
        this.layout = null;
        this.config = config;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        layout.setRefreshing(refreshing);
    }
}
