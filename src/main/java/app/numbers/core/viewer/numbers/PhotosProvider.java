/*
 * Keeps its own copy of the photo list: setPhotos replaces the contents, so later changes to the
 * caller's list do not reach the viewer. get uses the list's index, so a position outside the
 * range throws.
 */
package app.numbers.core.viewer.numbers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Photo2;

/**
 * The photos the viewer pages through, in order.
 */
public final class PhotosProvider {
    public final List<Photo2> photos = new ArrayList<>();

    public final void setPhotos(List<Photo2> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
    }

    public final Photo2 get(int position) {
        return photos.get(position);
    }

    public final boolean hasPhotos() {
        return !photos.isEmpty();
    }
}
