/*
 * Parcelable wrapper around one Intent. writeToParcel stores the intent as field 1 inside a header
 * that it opens and closes around the write, and reading back goes through the shared indexed
 * creator.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentHolder extends ParcelableBase {
    public final Intent intent;
    public static final Parcelable.Creator<IntentHolder> CREATOR = new IndexedCreator(13);

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ImageCache2.beginHeader(parcel, 20293);
        ImageCache2.writeParcelable(parcel, 1, this.intent, flags);
        ImageCache2.endHeader(parcel, begin);
    }
}
