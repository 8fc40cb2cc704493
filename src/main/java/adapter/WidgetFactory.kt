package adapter

import android.view.View
import android.view.ViewGroup

/** Makes the widget of one kind of list item over a new item view. */
abstract class WidgetFactory<W> {
    abstract fun create(parent: ViewGroup): W

    abstract fun viewOf(widget: W): View
}
