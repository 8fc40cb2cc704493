/*
 * Immutable record for one saved plate: its number, a time, and optional cached photos, info and
 * preview, with equality and hashing over all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Favorite {
    public final String plateNumber;
    public final PlateTime time;
    public final CachedPhotoEntry newPhotos;
    public final PlateInfo info;
    public final PlatePreview preview;

    public Favorite(String str, PlateTime timeStamp, CachedPhotoEntry cachedPhotoEntry, PlateInfo plateInfo, PlatePreview platePreview) {
        this.plateNumber = str;
        this.time = timeStamp;
        this.newPhotos = cachedPhotoEntry;
        this.info = plateInfo;
        this.preview = platePreview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // time is compared with its own equals, so it must be non-null here; the other fields
            // go through the null-safe Intrinsics.areEqual.
            return (obj instanceof Favorite) && Intrinsics.areEqual(this.plateNumber, ((Favorite) obj).plateNumber) && this.time.equals(((Favorite) obj).time) && Intrinsics.areEqual(this.newPhotos, ((Favorite) obj).newPhotos) && Intrinsics.areEqual(this.info, ((Favorite) obj).info) && Intrinsics.areEqual(this.preview, ((Favorite) obj).preview);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiplier 31. Null optional fields add 0, while
        // plateNumber and time are hashed directly and must be non-null.
        int hashCode = this.plateNumber.hashCode() * 31;
        int hashCode2 = (this.time.hashCode() + hashCode) * 31;
        CachedPhotoEntry cachedPhotoEntry = this.newPhotos;
        int hashCode3 = (hashCode2 + (cachedPhotoEntry == null ? 0 : cachedPhotoEntry.hashCode())) * 31;
        PlateInfo plateInfo = this.info;
        int hashCode4 = (hashCode3 + (plateInfo == null ? 0 : plateInfo.hashCode())) * 31;
        PlatePreview platePreview = this.preview;
        return hashCode4 + (platePreview != null ? platePreview.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Favorite(plateData=" + this.plateNumber + ", time=" + this.time + ", newPhotos=" + this.newPhotos + ", info=" + this.info + ", preview=" + this.preview + ")";
    }
}
