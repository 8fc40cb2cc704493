package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.R;

/**
 * Shows the web page's loading state in the views of holder (a LoadingHolder of kind 29). Kind 0,
 * a forms page: progress while loading, hidden when shown, the retry message on error. Kind 1, any
 * other page: the same, but a pull to refresh shows its spinner instead of the progress, and the
 * spinner stops when the page is shown or fails. Kind 2, a report: as a forms page, but a failure
 * says the report could not be loaded.
 */
public final class LoadingStateListener {
    public final int kind;
    public final LoadingHolder holder;

    public LoadingStateListener(int kind, LoadingHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    public void onStateChanged(PageState state) {
        LoadingView loadingView = (LoadingView) holder.loadingView;
        SwipeRefreshLayout refreshControl = (SwipeRefreshLayout) holder.refreshControl;
        switch (state) {
            case LOADING:
                // A pull to refresh shows its own spinner instead.
                if (refreshControl == null || !refreshControl.isRefreshing()) {
                    loadingView.showProgress();
                }
                break;
            case LOADED:
                stopRefreshing(refreshControl);
                loadingView.hide();
                break;
            default:
                stopRefreshing(refreshControl);
                if (kind == 2) {
                    loadingView.showMessage(loadingView.getContext().getString(R.string.services_report_error_cannot_load_report));
                } else {
                    loadingView.showDefaultMessage();
                }
                break;
        }
    }

    private static void stopRefreshing(SwipeRefreshLayout refreshControl) {
        if (refreshControl != null) {
            refreshControl.setRefreshing(false);
        }
    }
}
