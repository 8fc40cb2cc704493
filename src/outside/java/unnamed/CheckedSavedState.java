/*
 * Saved view state that adds one checked flag on top of the parent state, stored as a single byte
 * after the superclass data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(4);
    public boolean checked;


    public CheckedSavedState(Parcel parcel) {
        super(parcel);
        // The read order must mirror writeToParcel: superclass fields first, then the byte. Any
        // nonzero byte means true.
        this.checked = parcel.readByte() != 0;
    }

    /**
     * Used when saving. checked starts as false and the caller sets it before the state is
     * written.
     */
    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }
}
