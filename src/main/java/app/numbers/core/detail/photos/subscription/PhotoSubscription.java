package app.numbers.core.detail.photos.subscription;

/**
 * Loads one set of photos and tells its listener; a null listener detaches it.
 */
public interface PhotoSubscription {

    void load();

    void setListener(PhotoListener listener);
}
