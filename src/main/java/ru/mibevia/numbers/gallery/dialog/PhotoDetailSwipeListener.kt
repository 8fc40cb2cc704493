/*
 * Each time the number list is swiped, sends a photo-detail event through the context tracker.
 */
package ru.mibevia.numbers.gallery.dialog

import app.numbers.core.analytics.ContextTracker
import app.numbers.core.viewer.numbers.NumberListWidget

import ru.mibevia.numbers.R

internal class PhotoDetailSwipeListener(private val tracker: ContextTracker) : NumberListWidget.SwipeListener {

    override fun onSwipe() {
        tracker.sendEvent(R.string.ga_photo_detail, R.string.ga_license_plate_swipe)
    }
}
