package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.widget.loading.LoadingView;

/**
 * Shows the web page's loading state in the views of holder (a LoadingHolder of kind 29). Kind 0,
 * a forms page: progress while loading, hidden when shown, the retry message on error. Kind 1, any
 * other page: the same, but a pull to refresh shows its spinner instead of the progress, and the
 * spinner stops when the page is shown or fails.
 */
public final class LoadingStateListener {
    public final int kind;
    public final LoadingHolder holder;

    public LoadingStateListener(int kind, LoadingHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    public void onStateChanged(LoadingState state) {
        LoadingView loadingView = (LoadingView) holder.loadingView;
        SwipeRefreshLayout refreshControl = (SwipeRefreshLayout) holder.refreshControl;
        switch (state) {
            case LOADING:
                // A pull to refresh shows its own spinner instead.
                if (kind == 0 || !refreshControl.isRefreshing()) {
                    loadingView.showProgress();
                }
                break;
            case LOADED:
                refreshControl.setRefreshing(false);
                loadingView.hide();
                break;
            default:
                refreshControl.setRefreshing(false);
                loadingView.showDefaultMessage();
                break;
        }
    }
}
