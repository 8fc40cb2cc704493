package photos;

import java.util.ArrayList;

import unnamed.PhotoSource;
import unnamed.PickedPhoto;

/** Photos picked for upload, and where they were picked from. */
public final class SelectedPhotos {
    public final ArrayList<PickedPhoto> photos;
    public final PhotoSource uploadOptions;

    public SelectedPhotos(ArrayList<PickedPhoto> photos, PhotoSource uploadOptions) {
        this.photos = photos;
        this.uploadOptions = uploadOptions;
    }

    public PhotoSource getUploadOptions() {
        return uploadOptions;
    }
}
