/*
 * Immutable value holder for one favorite plate entry, with equality and hashing field by field.
 */
package unnamed;

import ru.mibevia.numbers.data.core.PlateData;

public final class FavoriteItem {
    public final PlateData plateData;
    public final String carName;
    public final Integer year;
    public final int newPhotosCount;
    public final String previewUrl;

    public FavoriteItem(PlateData plateData, String carName, Integer year, int newPhotosCount, String previewUrl) {
        this.plateData = plateData;
        this.carName = carName;
        this.year = year;
        this.newPhotosCount = newPhotosCount;
        this.previewUrl = previewUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FavoriteItem)) {
            return false;
        } else {
            final FavoriteItem that = (FavoriteItem) o;
            // plateData is compared with equals directly, so it must be non-null. The three
            // nullable fields go through Objects2.areEqual.
            if (this.plateData.equals(that.plateData) && Objects2.areEqual(this.carName, that.carName) && Objects2.areEqual(this.year, that.year) && this.newPhotosCount == that.newPhotosCount && Objects2.areEqual(this.previewUrl, that.previewUrl)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in order with multiplier 31, and a null car name, year or URL counts
        // as 0, so equal items share a hash.
        final int n = ((this.plateData.hashCode()) * 31 + ((this.carName == null) ? 0 : this.carName.hashCode())) * 31;
        final Integer year = this.year;
        // The photo count is folded in through HashUtils.mix before the preview URL's hash is
        // added last.
        return HashUtils.mix(this.newPhotosCount, (n + ((year == null) ? 0 : year.hashCode())) * 31, 31) + ((this.previewUrl == null) ? 0 : this.previewUrl.hashCode());
    }

    @Override
    public final String toString() {
        return "FavoriteItem(plateData=" + this.plateData + ", carName=" + this.carName + ", year=" + this.year + ", newPhotosCount=" + this.newPhotosCount + ", previewUrl=" + this.previewUrl + ")";
    }
}
