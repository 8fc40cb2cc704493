/*
 * A photo record that can be passed between Android components as a Parcelable. writeToParcel
 * flattens every field in a fixed order, and the Parcel constructor reads them back in exactly
 * that order. CREATOR is the standard Parcelable hook for rebuilding instances, and it comes from
 * ParcelCreatorFactory. Identity is the numeric id alone, so equals and hashCode ignore URLs,
 * plates and car details. carFirm, carModel and year stay mutable after construction, and the
 * plate list is held by reference.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.RussianLicencePlate;

public final class Photo2 implements Parcelable {
    public final long id;
    public final String description;
    public final String imageUrl;
    public final String thumbnailUrl;
    public final String largeImageUrl;
    public final int originalWidth;
    public final int originalHeight;
    public final ArrayList carplates;
    public final int carplateId;
    public String carFirm;
    public String carModel;
    public Integer year;
    public final String sourceUrl;
    public final String pageUrl;
    public final long createdAt;

    @Override
    public int describeContents()
    {
        // Returns 0 because the parcel holds only primitives, strings and nested parcelables, with
        // no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Photo2)) return false;
        Photo2 photo = (Photo2)other;
        // Two photos with the same id are equal even if every other field differs, e.g. two
        // records with id 42 and different descriptions.
        return this.id == photo.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals, so equal photos land in the same bucket.
        return Long.hashCode(this.id);
    }

    @Override
    public String toString() {
    // createdAt and the closing text are handed to ConstraintWidgetUtils.finishString instead of
    // being appended here.
    return ConstraintWidgetUtils.finishString(new StringBuilder("Photo{id=").append(this.id).append(", description='")
                .append(description).append("', imageUrl='")
                .append(imageUrl).append("', thumbnailUrl='")
                .append(thumbnailUrl).append("', originalWidth=")
                .append(originalWidth).append(", originalHeight=")
                .append(originalHeight).append(", carplates=")
            .append(carplates).append(", carplateId=")
            .append(carplateId).append(", carFirm='")
            .append(carFirm).append("', carModel='").append(carModel)
            .append("', year=").append(year)
            .append(", sourceUrl='").append(sourceUrl)
            .append("', pageUrl='").append(pageUrl)
                .append("', createdAt='"), this.createdAt, "'}");
    }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
       parcel.writeLong(this.id);
       parcel.writeString(this.description);
       parcel.writeString(this.imageUrl);
       // Same order as the Parcel constructor reads them
       parcel.writeString(this.thumbnailUrl);
       parcel.writeString(this.largeImageUrl);
       parcel.writeInt(this.originalWidth);
       parcel.writeInt(this.originalHeight);
       ArrayList plates = this.carplates;
       // The plate count goes first so the reader knows how many parcelables follow.
       parcel.writeInt(plates.size());

       for (Object plate : plates) {
           // Every element must be a RussianLicencePlate; any other type fails the cast with
           // ClassCastException.
           parcel.writeParcelable((RussianLicencePlate) plate, flags);
       }

       parcel.writeInt(this.carplateId);
       parcel.writeString(this.carFirm);
       parcel.writeString(this.carModel);
       Integer yearValue = this.year;
       // A null year is written as 0 and the reader maps 0 back to null, so a year of 0 also comes
       // back as null.
       parcel.writeInt(yearValue != null ? yearValue : 0);
       parcel.writeString(this.sourceUrl);
       parcel.writeString(this.pageUrl);
       parcel.writeLong(this.createdAt);
   }

    /**
     * The parameter order puts largeImageUrl before thumbnailUrl, the reverse of the order used in
     * the parcel.
     */
    public Photo2(long id, String description, String imageUrl, String largeImageUrl, String thumbnailUrl, int originalWidth, int originalHeight, ArrayList carplates, int carplateId, String carFirm, String carModel, Integer year, String sourceUrl, String pageUrl, long createdAt) {
        this.id = id;
        this.description = description;
        this.imageUrl = imageUrl;
        this.largeImageUrl = largeImageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.carplates = carplates;
        this.carplateId = carplateId;
        this.carFirm = carFirm;
        this.carModel = carModel;
        this.year = year;
        this.sourceUrl = sourceUrl;
        this.pageUrl = pageUrl;
        this.createdAt = createdAt;
    }
    public static final Parcelable.Creator<Photo2> CREATOR = new ParcelCreatorFactory(16);

    /**
     * Must mirror writeToParcel field for field; a missing or reordered read shifts every later
     * value.
     */
    public Photo2(Parcel parcel) {
        this.id = parcel.readLong();
        this.description = parcel.readString();
        this.imageUrl = parcel.readString();
        this.thumbnailUrl = parcel.readString();

        this.largeImageUrl = parcel.readString();
        this.originalWidth = parcel.readInt();
        this.originalHeight = parcel.readInt();

        int size = parcel.readInt();
        this.carplates = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Uses the plate class's own loader so the parcel can locate its creator.
            this.carplates.add((RussianLicencePlate) parcel.readParcelable(RussianLicencePlate.class.getClassLoader()));
        }
        this.carplateId = parcel.readInt();
        this.carFirm = parcel.readString();
        this.carModel = parcel.readString();
        int yearInt = parcel.readInt();
        this.year = (yearInt == 0) ? null : yearInt;
        this.sourceUrl = parcel.readString();
        this.pageUrl = parcel.readString();
        this.createdAt = parcel.readLong();
    }
}
