package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh around the list. */
class SwipeToRefreshWidget(private val layout: SwipeRefreshLayout) {

    fun setOnRefreshListener(listener: () -> Unit) {
        layout.setOnRefreshListener { listener() }
    }

    /** Ends a refresh in progress; the pull is allowed again only when enabled is true. */
    fun setRefreshing(enabled: Boolean) {
        layout.isRefreshing = false
        layout.isEnabled = enabled
    }

    /** Ends a refresh that failed, so the spinner does not stay. */
    fun clearError() {
        layout.isRefreshing = false
    }
}
