package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh around the list. */
class SwipeToRefreshWidget(private val layout: SwipeRefreshLayout) {

    fun setOnRefreshListener(listener: () -> Unit) {
        layout.setOnRefreshListener { listener() }
    }

    /** Whether the list may be pulled to refresh. */
    fun setRefreshing(enabled: Boolean) {
        layout.isEnabled = enabled
    }

    /** Ends a refresh that failed, so the spinner does not stay. */
    fun clearError() {
        layout.isRefreshing = false
    }
}
