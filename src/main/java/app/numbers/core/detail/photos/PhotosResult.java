package app.numbers.core.detail.photos;

import java.util.Set;

import unnamed.PhotoItem;

/**
 * The photos related to one photo.
 */
public class PhotosResult {

    public final Set<PhotoItem> photos;

    public PhotosResult(Set<PhotoItem> photos) {
        this.photos = photos;
    }
}
