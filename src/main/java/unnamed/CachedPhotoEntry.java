package unnamed;

/**
 * A row of history_new_photos: how many new photos a plate of the history or favourites has.
 */
public final class CachedPhotoEntry {
    public final String plateData;
    public final int count;

    public CachedPhotoEntry(String plateData, int count) {
        this.plateData = plateData;
        this.count = count;
    }
}
