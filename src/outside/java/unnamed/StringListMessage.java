/*
 * Parcelable that holds a name and a string list, written in a tagged object layout. The list goes
 * under field 1, only when it is non-null, and the name under field 2, both inside an outer object
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListMessage extends ParcelableBase {

    public StringListMessage(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.name = str;
    }

    public final List items;
    public final String name;

    public static final Parcelable.Creator<StringListMessage> CREATOR = new StringListCreator(8);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns a position that finishObject needs in order to close the same
        // object.
        int i2 = ParcelWriter.beginObject(parcel, 20293);
        List list = items;
        if (list != null) {
            int i3 = ParcelWriter.beginObject(parcel, 1);
            parcel.writeStringList(list);
            ParcelWriter.finishObject(parcel, i3);
        }
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.finishObject(parcel, i2);
    }
}
