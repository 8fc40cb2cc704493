package app.numbers.core.viewer.menu;

import app.numbers.core.viewer.menu.widget.MenuWidget;

import unnamed.Photo2;

/**
 * Makes the controller of the viewer menu for each shown photo.
 */
public final class MenuControllerFactory {

    public final MenuController create(MenuWidget menuWidget) {
        return new MenuController(menuWidget);
    }

    /**
     * The menu of one shown photo. The tree names no item of this menu, so setPhoto only resets it
     * for the new photo.
     */
    public static final class MenuController {
        public final MenuWidget menuWidget;
        public Photo2 photo;

        public MenuController(MenuWidget menuWidget) {
            this.menuWidget = menuWidget;
        }

        public final void setPhoto(Photo2 photo) {
            this.photo = photo;
            menuWidget.menu.clear();
        }
    }
}
