/*
 * Immutable record of a time, plate data, optional car name and year, a count of new photos, a
 * preview URL and a favourite flag. Equality, hashing and the readable string form are all built
 * from the same seven fields.
 */
package unnamed;

import ru.mibevia.numbers.data.core.PlateData;

public final class HistoryItem {
    public final String time;
    public final PlateData plateData;
    public final String carName;
    public final Integer year;
    public final int newPhotosCount;
    public final String previewUrl;
    public final boolean favorite;

    public HistoryItem(String time, PlateData plateData, String carName, Integer year, int newPhotosCount, String previewUrl, boolean favorite) {
        // Calling getClass makes a null time fail at once with a NullPointerException. hashCode
        // relies on this, since it calls time.hashCode with no null check.
        time.getClass();
        this.time = time;
        this.plateData = plateData;
        this.carName = carName;
        this.year = year;
        this.newPhotosCount = newPhotosCount;
        this.previewUrl = previewUrl;
        this.favorite = favorite;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryItem)) {
            return false;
        }
        HistoryItem other = (HistoryItem) obj;
        // Equal only when all seven fields match: plateData through its own equals, the reference
        // fields through Objects2.equal, and the count and flag by value.
        return Objects2.equal(this.time, other.time) && this.plateData.equals(other.plateData)
                && Objects2.equal(this.carName, other.carName) && Objects2.equal(this.year, other.year)
                && this.newPhotosCount == other.newPhotosCount
                && Objects2.equal(this.previewUrl, other.previewUrl)
                && this.favorite == other.favorite;
    }

    public final int hashCode() {
        // Folds time, plateData, carName and year with multiplier 31, where a null carName or year
        // adds 0. The count is then mixed in through HashUtils.mix, and previewUrl is added the
        // same way, also 0 when null.
        int hashCode = (((this.time.hashCode() * 31 + this.plateData.hashCode()) * 31
                + (this.carName == null ? 0 : this.carName.hashCode())) * 31
                + (this.year == null ? 0 : this.year.hashCode())) * 31;
        int combined = (HashUtils.mix(this.newPhotosCount, hashCode, 31)
                + (this.previewUrl != null ? this.previewUrl.hashCode() : 0)) * 31;
        // The last term matches Boolean.hashCode: 1231 for a favourite item, 1237 otherwise.
        return this.favorite ? 1231 + combined : 1237 + combined;
    }

    public final String toString() {
        return "HistoryItem(time=" + this.time + ", plateData=" + this.plateData + ", carName=" + this.carName
                + ", year=" + this.year + ", newPhotosCount=" + this.newPhotosCount
                + ", previewUrl=" + this.previewUrl + ", favorite=" + this.favorite + ")";
    }
}
