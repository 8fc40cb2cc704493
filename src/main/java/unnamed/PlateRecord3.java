/*
 * Holds one plate record (id, number, items, region, country, timestamp) and flattens it into an
 * Android Parcel; the item list is written as a count followed by each element, so whatever reads
 * it back must consume the fields in exactly this order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlateRecord3 implements Parcelable
{
    public static final Parcelable.Creator<PlateRecord3> CREATOR;
    public final long id;
    public final String number;
    public final ArrayList items;
    public final String region;
    public final String country;
    public final long timestamp;

    static {
        // The creator is a shared factory selected by the value 17.
        CREATOR = (Parcelable.Creator)new ParcelCreatorFactory(17);
    }

    public PlateRecord3(final long id, final String number, final ArrayList items, final String region, final String country, final long timestamp) {
        // Dereferencing number and country makes construction fail with NullPointerException when
        // either is null; region and items are not checked here.
        number.getClass();
        country.getClass();
        this.id = id;
        this.number = number;
        this.items = items;
        this.region = region;
        this.country = country;
        this.timestamp = timestamp;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.getClass();
        parcel.writeLong(this.id);
        parcel.writeString(this.number);
        final ArrayList items = this.items;
        // Example: two items write 2 and then both item bodies, so the reader knows how many to
        // read.
        parcel.writeInt(items.size());
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((PlateItem)iterator.next()).writeToParcel(parcel, n);
        }
        parcel.writeString(this.region);
        parcel.writeString(this.country);
        parcel.writeLong(this.timestamp);
    }
}
