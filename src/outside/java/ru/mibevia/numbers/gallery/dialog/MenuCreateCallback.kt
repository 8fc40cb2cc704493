package ru.mibevia.numbers.gallery.dialog

import app.numbers.core.photo.gallery.model.PhotoItem
import app.numbers.core.viewer.menu.widget.MenuWidget

import common.core.android.app.widget.WidgetCallback

/**
 * The photo is fixed at creation and handed to the menu controller once the widget is ready.
 */
internal class MenuCreateCallback(private val photo: PhotoItem, private val controller: PhotoViewerController) : WidgetCallback<MenuWidget> {

    override fun onWidgetReady(menuWidget: MenuWidget) {
        controller.menuControllerFactory.create(menuWidget).setPhoto(photo)
    }
}
