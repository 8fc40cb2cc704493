/*
 * Once the menu widget is ready, creates a menu controller for it through the viewer controller's
 * factory and hands it the captured photo.
 */
package ru.mibevia.numbers.gallery.dialog

import unnamed.Photo2
import app.numbers.core.viewer.menu.widget.MenuWidget

import common.core.android.app.widget.WidgetCallback

internal class MenuCreateCallback(private val photo: Photo2, private val controller: PhotoViewerController) : WidgetCallback<MenuWidget> {

    override fun onWidgetReady(menuWidget: MenuWidget) {
        controller.menuControllerFactory.create(menuWidget).setPhoto(photo)
    }
}
