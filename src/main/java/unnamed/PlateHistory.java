/*
 * Holds one plate search record, made of the plate string, the search time and five linked
 * objects, and compares, hashes and prints it by value. The constructor null-checks plateData and
 * searchTime. equals and hashCode use time without a null check, while info, newPhotos, preview
 * and favorite may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlateHistory {

    public final String plateData;
    public final String searchTime;

    public final PlateTime2 time;

    public final PlateInfo info;

    public final CachedPhotoEntry newPhotos;

    public final PlatePreview preview;

    public final PlateTime favorite;

    public PlateHistory(
            String plateData,
            String searchTime,
            PlateTime2 time,
            PlateInfo info,
            CachedPhotoEntry newPhotos,
            PlatePreview preview,
            PlateTime favorite) {
        // getClass on null throws, so these two strings are required. The other five references
        // are stored as given.
        plateData.getClass();
        searchTime.getClass();
        this.plateData = plateData;
        this.searchTime = searchTime;
        this.time = time;
        this.info = info;
        this.newPhotos = newPhotos;
        this.preview = preview;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof PlateHistory) {
            PlateHistory history = (PlateHistory) other;
            // time is compared through its own equals, so it must be non-null. The remaining
            // objects go through Intrinsics.areEqual, which accepts null.
            return Intrinsics.areEqual(this.plateData, history.plateData)
                    && Intrinsics.areEqual(this.searchTime, history.searchTime)
                    && this.time.equals(history.time)
                    && Intrinsics.areEqual(this.info, history.info)
                    && Intrinsics.areEqual(this.newPhotos, history.newPhotos)
                    && Intrinsics.areEqual(this.preview, history.preview)
                    && Intrinsics.areEqual(this.favorite, history.favorite);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals. Each nullable field
        // contributes 0 when it is null, so equal records hash alike.
        int result = (this.plateData.hashCode() * 31 + this.searchTime.hashCode()) * 31;
        result = (this.time.hashCode() + result) * 31;
        PlateInfo info = this.info;
        result = (result + (info == null ? 0 : info.hashCode())) * 31;
        CachedPhotoEntry newPhotos = this.newPhotos;
        result = (result + (newPhotos == null ? 0 : newPhotos.hashCode())) * 31;
        PlatePreview preview = this.preview;
        result = (result + (preview == null ? 0 : preview.hashCode())) * 31;
        PlateTime favorite = this.favorite;
        return result + (favorite != null ? favorite.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label is History rather than the class name, and nested objects print through their
        // own toString.
        StringBuilder builder = new StringBuilder("History(plateData=").append(this.plateData).append(", searchTime=").append(this.searchTime).append(", time=");
        builder.append(this.time);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(", newPhotos=");
        builder.append(this.newPhotos);
        builder.append(", preview=");
        builder.append(this.preview);
        builder.append(", favorite=");
        builder.append(this.favorite);
        builder.append(")");
        return builder.toString();
    }
}
