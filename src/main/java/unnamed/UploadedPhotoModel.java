/*
 * Immutable value pairing an image URI with its list of carplates. The constructor throws
 * NullPointerException if either is null, and equals and hashCode both use the two fields.
 */
package unnamed;

import java.util.List;

public final class UploadedPhotoModel {

    public final String imageUri;
    public final List carplates;

    public UploadedPhotoModel(String imageUri, List carplates) {
        imageUri.getClass();
        carplates.getClass();
        this.imageUri = imageUri;
        this.carplates = carplates;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadedPhotoModel)) {
            return false;
        }
        UploadedPhotoModel other = (UploadedPhotoModel) obj;
        return ObjectUtils.areEqual(this.imageUri, other.imageUri) && ObjectUtils.areEqual(this.carplates, other.carplates);
    }

    /**
     * Mixes the combined field hash with fixed constants through HashUtils.mix; only the two
     * fields vary, so models equal under equals get equal hashes.
     */
    public final int hashCode() {
        return Integer.hashCode(2131034259) + HashUtils.mix(2131821061, (this.carplates.hashCode() + this.imageUri.hashCode() * 31) * 31, 31);
    }

    /**
     * The two trailing numbers are fixed text, not stored fields.
     */
    public final String toString() {
        return "UploadedPhotoModel(imageUri=" + this.imageUri + ", carplates=" + this.carplates
                + ", editText=2131821061, editTextColor=2131034259)";
    }
}
