package app.numbers.core.edit.state;

import unnamed.PhotoItem;

/**
 * Keeps the photo whose plates are shown.
 */
public class PlateDataSource {

    public PhotoItem photo;

    public void save(PhotoItem photo) {
        this.photo = photo;
    }
}
