package unnamed;

/**
 * Parameters of a photo upload (PhotoUploader fills them for PhotoUploadMethod): the device id, the
 * image URI and the description.
 */
public final class PhotoStatsStore {
    public Object first;
    public Object second;
    public Object third;
}
