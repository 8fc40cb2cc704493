package empty

import android.view.View

/** The empty profile's view, shown instead of the list. */
class EmptyListWidget(private val view: View) {
    fun show() {
        view.visibility = View.VISIBLE
    }

    fun hide() {
        view.visibility = View.GONE
    }
}
