package unnamed;

import android.net.Uri;

import java.util.Collections;

/**
 * The upload queue as main.db keeps it (photo_under_uploading, through registry).
 */
public final class UploadStore {
    public final LocalDao registry;

    public UploadStore(LocalDao registry) {
        this.registry = registry;
    }

    /**
     * The stored request of this photo, or null when the photo is not in the queue.
     */
    public PlateUploadRequest find(PickedPhoto photo) {
        PhotoUnderUploadingEntity entity = registry.get(photo.uri.toString());
        return entity != null ? EntityMapper.toRequest(entity) : null;
    }

    public void update(PlateUploadRequest request) {
        registry.update(Collections.singletonList(EntityMapper.toEntity(request)));
    }

    public void delete(Uri uri) {
        registry.remove(uri.toString());
    }
}
