package image

/** The view that shows a photo in a list item. */
typealias PhotoView = android.widget.ImageView
