/*
 * Immutable record of one photo being uploaded: its uri, optional id, description, upload state
 * and optional Photo. Equality, hashing and the text form each cover all five fields.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.mibevia.numbers.db.upload.Photo;

public final class PhotoUnderUploadingEntity {
    public final String uri;
    public final Long photoId;
    public final String description;
    public final UploadState status;
    public final Photo photo;

    /**
     * uri, description and status must be non-null, and a null one throws NullPointerException
     * here; photoId and photo may be null.
     */
    public PhotoUnderUploadingEntity(String uri, Long photoId, String description, UploadState status, Photo photo) {
        Objects.requireNonNull(uri);
        Objects.requireNonNull(description);
        Objects.requireNonNull(status);
        this.uri = uri;
        this.photoId = photoId;
        this.description = description;
        this.status = status;
        this.photo = photo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoUnderUploadingEntity)) {
            return false;
        }
        PhotoUnderUploadingEntity photoUnderUploadingEntity = (PhotoUnderUploadingEntity) obj;
        // Intrinsics.areEqual accepts nulls, so two null photoIds or two null photos compare
        // equal.
        if (!Intrinsics.areEqual(uri, photoUnderUploadingEntity.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(photoId, photoUnderUploadingEntity.photoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, photoUnderUploadingEntity.description)) {
            return false;
        }
        // status is compared by identity rather than through equals.
        if (status != photoUnderUploadingEntity.status) {
            return false;
        }
        return Intrinsics.areEqual(photo, photoUnderUploadingEntity.photo);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 scheme, using 0 for
        // a null photoId or photo. It covers the same fields as equals, so equal entities get
        // equal hashes.
        int result = uri.hashCode();
        int i = result * 31;
        Long id = photoId;
        int hash = (((i + (id == null ? 0 : id.hashCode())) * 31) + description.hashCode()) * 31;
        return ((status.hashCode() + hash) * 31) + (photo == null ? 0 : photo.hashCode());
    }

    @Override
    public String toString() {
        return "PhotoUnderUploadingEntity(uri=" + uri + ", photoId=" + photoId + ", description=" + description + ", status=" + status + ", photo=" + photo + ")";
    }
}
