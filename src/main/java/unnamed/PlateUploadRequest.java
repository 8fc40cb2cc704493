package unnamed;

import android.net.Uri;

/**
 * A photo in the upload queue. A request is known by its uri, the key of its row in
 * photo_under_uploading; the MIME type is kept in that row's description column.
 */
public final class PlateUploadRequest {
    public final Uri uri;
    public final String mimeType;
    public UploadState status = UploadState.IN_QUEUE;
    // The uploaded photo's id, once the server has taken it.
    public Long photoId;
    // The uploaded photo with its recognised plates, once it is known.
    public PhotoItem2 photoItem;

    public PlateUploadRequest(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PlateUploadRequest && uri.equals(((PlateUploadRequest) other).uri));
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "PlateUploadRequest(uri=" + uri + ", mimeType=" + mimeType + ", status=" + status + ", photoId=" + photoId + ")";
    }
}
