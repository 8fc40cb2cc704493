package progress

import adapter.WidgetFactory
import android.view.View
import android.view.ViewGroup
import com.norlavia.android.archy.widget.loading.LoadingView

/** A loading view: progress, an error with a retry button, or hidden. */
class GroupScreenHandler(internal val loadingView: LoadingView) {

    fun showLoading() {
        loadingView.showProgress()
    }

    fun showError() {
        loadingView.showDefaultMessage()
    }

    fun hide() {
        loadingView.hide()
    }

    fun setRetryClickListener(listener: () -> Unit) {
        loadingView.setOnRetryListener { listener() }
    }

    /** The "load more" item at the end of a list. */
    class Factory : WidgetFactory<GroupScreenHandler>() {
        override fun create(parent: ViewGroup): GroupScreenHandler {
            val view = LoadingView(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return GroupScreenHandler(view)
        }

        override fun viewOf(widget: GroupScreenHandler): View = widget.loadingView
    }
}
