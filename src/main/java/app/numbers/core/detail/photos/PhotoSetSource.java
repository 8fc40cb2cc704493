package app.numbers.core.detail.photos;

import java.util.Set;

import unnamed.PhotoItem;

/**
 * A shown set of photos (same or related) of the current photo.
 */
public interface PhotoSetSource {

    void reset();

    void showPhotos(Set<PhotoItem> photos, PhotoItem photo);
}
