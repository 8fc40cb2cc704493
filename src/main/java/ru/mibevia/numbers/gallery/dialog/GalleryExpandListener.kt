/*
 * When the number list is expanded, sends two analytics events: a gallery expand click and a
 * ga_dn1910 show-more event.
 */
package ru.mibevia.numbers.gallery.dialog

import app.numbers.core.viewer.numbers.NumberListWidget

import unnamed.Analytics

import ru.mibevia.numbers.R

class GalleryExpandListener(private val analytics: Analytics) : NumberListWidget.ExpandListener {

    override fun onExpand() {
        analytics.sendEvent(R.string.ga_gallery, R.string.ga_gallery_expand_click)
        analytics.sendEvent(R.string.ga_dn1910, R.string.ga_dn1910_show_more)
    }
}
