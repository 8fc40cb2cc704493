/*
 * View saved state that adds one int position after the superclass state in a Parcel and reads it
 * back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedPosition extends View.BaseSavedState {
    /**
     * The creator Android uses to rebuild this state from a Parcel comes from
     * ParcelCreatorFactory.
     */
    public static final Parcelable.Creator<SavedPosition> CREATOR = new ParcelCreatorFactory(26);
    public int position;

    public SavedPosition(Parcelable parcelable, int i) {
        super(parcelable);
        this.position = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
    }

    /**
     * This must read in the order writeToParcel wrote: the superclass state first, then the
     * position.
     */
    public SavedPosition(Parcel parcel) {
        super(parcel);
        this.position = parcel.readInt();
    }
}
