package app.numbers.core.viewer.menu;

import common.core.android.viewer.gallery.GalleryWidget;

/**
 * Closes the viewer once the user leaves it for another screen.
 */
public final class PhotoViewerFinisher {
    public final GalleryWidget galleryWidget;

    public PhotoViewerFinisher(GalleryWidget galleryWidget) {
        this.galleryWidget = galleryWidget;
    }

    public final void finish() {
        galleryWidget.close();
    }
}
