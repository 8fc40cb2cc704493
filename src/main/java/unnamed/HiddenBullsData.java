/*
 * Immutable value holding plate data, a count and an optional photo URL, compared, hashed and
 * printed by all three fields. The plate data must be non-null, while the URL may be null and then
 * adds 0 to the hash.
 */
package unnamed;

import ru.mibevia.numbers.data.core.PlateData;

public final class HiddenBullsData {
    public final int count;
    public final PlateData plateData;
    public final String photoUrl;

    public HiddenBullsData(int count, String photoUrl, PlateData plateData) {
        // The getClass call throws NullPointerException for a null plate, so construction fails at
        // once and hashCode can call plateData.hashCode without a null check.
        plateData.getClass();
        this.plateData = plateData;
        this.count = count;
        this.photoUrl = photoUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HiddenBullsData)) {
            return false;
        }
        HiddenBullsData data = (HiddenBullsData) other;
        if (!Objects2.equal(this.plateData, data.plateData)) {
            return false;
        }
        if (this.count != data.count) {
            return false;
        }
        if (!Objects2.equal(this.photoUrl, data.photoUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier pattern: the plate hash times 31 is folded with the count
        // through HashUtils.mix, then the URL hash is added.
        int plateHash = this.plateData.hashCode() * 31;
        int countHash = HashUtils.mix(this.count, plateHash, 31);
        String url = this.photoUrl;
        return countHash + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HiddenBullsData(plateData=");
        builder.append(this.plateData);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", photoUrl=");
        return ConstraintWidgetUtils.appendWithSuffix(builder, this.photoUrl, ")");
    }
}
