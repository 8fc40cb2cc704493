/*
 * Value object pairing an item id, an empty-plates flag and a Photo2. equals compares all three,
 * using the photo's own equals; sourcePhoto must be non-null for both equals and hashCode.
 */
package unnamed;

public final class PhotoItem2 {
    public final long id;
    public final boolean isEmptyCarplates;
    public final Photo2 sourcePhoto;

    public PhotoItem2(long id, boolean isEmptyCarplates, Photo2 sourcePhoto) {
        this.id = id;
        this.isEmptyCarplates = isEmptyCarplates;
        this.sourcePhoto = sourcePhoto;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PhotoItem2) {
                PhotoItem2 other = (PhotoItem2) o;
                return this.id == other.id && this.isEmptyCarplates == other.isEmptyCarplates && this.sourcePhoto.equals(other.sourcePhoto);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The standard 31 multiplier gives (h(id) * 31 + h(flag)) * 31 + photo id hash. For id 1,
        // flag false and photo id 2: 1 * 31 = 31, plus 1237 is 1268, times 31 is 39308, plus 2 is
        // 39310. The photo enters the hash by its id alone.
        int hashResult = Long.hashCode(this.id);
        hashResult *= 31;
        int isEmptyCarplatesHash = Boolean.hashCode(this.isEmptyCarplates);
        hashResult = (hashResult + isEmptyCarplatesHash) * 31;
        int sourcePhotoHash = Long.hashCode(this.sourcePhoto.id);
        return hashResult + sourcePhotoHash;
    }

    @Override
    public final String toString() {
        return "Photo(id=" + this.id + ", isEmptyCarplates=" + this.isEmptyCarplates + ", sourcePhoto=" + this.sourcePhoto + ")";
    }
}
