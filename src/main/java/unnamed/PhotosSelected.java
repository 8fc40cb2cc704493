/*
 * Value object holding a list of selected photos and the source they came from, with equality by
 * content.
 */
package unnamed;

import java.util.ArrayList;

public final class PhotosSelected implements Dependency {
    public final ArrayList photos;
    public final PhotoSource photoSource;


    public PhotosSelected(ArrayList arrayList, PhotoSource photoSource) {
        // Only photoSource is null-checked here. equals, hashCode and toString also call methods
        // on photos, so the list must be non-null as well.
        photoSource.getClass();
        this.photos = arrayList;
        this.photoSource = photoSource;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PhotosSelected) {
                PhotosSelected other = (PhotosSelected) obj;
                // The lists are compared element by element with equals, but photoSource is
                // compared by identity with ==.
                if (this.photos.equals(other.photos) && this.photoSource == other.photoSource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 * photos.hashCode() + photoSource.hashCode(); for example, hashes 2 and 5
        // give 67.
        return this.photoSource.hashCode() + (this.photos.hashCode() * 31);
    }

    public final String toString() {
        return "PhotosSelected(photos=" + this.photos + ", photoSource=" + this.photoSource + ")";
    }
}
