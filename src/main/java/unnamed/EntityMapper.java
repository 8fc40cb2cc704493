/*
 * Converts an upload request to its stored row and back, with the uri kept as a string.
 */
package unnamed;

import android.net.Uri;

/**
 * Maps an upload request to its photo_under_uploading row and back.
 */
public abstract class EntityMapper {

    public static PhotoUnderUploadingEntity toEntity(PlateUploadRequest request) {
        return new PhotoUnderUploadingEntity(request.uri.toString(), request.photoId, request.mimeType, request.status, null);
    }

    public static PlateUploadRequest toRequest(PhotoUnderUploadingEntity entity) {
        // The uri is parsed back from its string; status and photoId are set after construction
        // because the constructor takes only these two values.
        PlateUploadRequest request = new PlateUploadRequest(Uri.parse(entity.uri), entity.description);
        request.status = entity.status;
        request.photoId = entity.photoId;
        return request;
    }
}
