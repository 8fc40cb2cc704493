package app.numbers.core.detail.photos.subscription;

import unnamed.PhotoItem;

/**
 * Makes the subscription of a photo's set.
 */
public interface SubscriptionFactory {

    PhotoSubscription create(PhotoItem photo);
}
