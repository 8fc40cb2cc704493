package app.numbers.core.detail.photos.subscription;

import java.util.Set;

import unnamed.PhotoItem;

/**
 * Told the photos of a subscription: the held set when a load starts or fails, and the loaded set.
 */
public interface PhotoListener {

    void onLoaded(Set<PhotoItem> photos);

    void onUpdated(Set<PhotoItem> photos);

    void onPlatesLoaded(Set<PhotoItem> photos);
}
