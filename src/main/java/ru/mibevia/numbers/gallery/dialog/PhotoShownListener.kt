/*
 * For every gallery entry shown, sends a gallery photo-shown analytics event; the position
 * argument is not used.
 */
package ru.mibevia.numbers.gallery.dialog

import unnamed.Analytics
import common.core.android.viewer.gallery.EntryShownListener

import ru.mibevia.numbers.R

internal class PhotoShownListener(private val analytics: Analytics) :
    EntryShownListener {

    override fun onEntryShown(position: Int) {
        analytics.sendEvent(R.string.ga_gallery, R.string.ga_gallery_photo_shown)
    }
}
