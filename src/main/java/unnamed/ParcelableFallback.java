/*
 * Saves the keyboard view's visibility and its digit and letter enable flags on top of the view's
 * base saved state. The Parcel constructor reads back exactly what writeToParcel writes, in the
 * same order: base state, visibility, then the two flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The KeyboardView's saved state: its visibility and whether the digit and letter keys are enabled.
 */
public final class ParcelableFallback extends View.BaseSavedState {
    public static final Parcelable.Creator<ParcelableFallback> CREATOR = new ParcelCreator(1);
    public final int visibility;
    public final boolean numbersEnabled;
    public final boolean lettersEnabled;

    public ParcelableFallback(Parcelable superState, int visibility, boolean numbersEnabled, boolean lettersEnabled) {
        super(superState);
        this.visibility = visibility;
        this.numbersEnabled = numbersEnabled;
        this.lettersEnabled = lettersEnabled;
    }

    public ParcelableFallback(Parcel parcel) {
        super(parcel);
        this.visibility = parcel.readInt();
        // Booleans are stored as ints, 1 for true and 0 for false; any non-zero value reads back
        // as true.
        this.numbersEnabled = parcel.readInt() != 0;
        this.lettersEnabled = parcel.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.visibility);
        parcel.writeInt(this.numbersEnabled ? 1 : 0);
        parcel.writeInt(this.lettersEnabled ? 1 : 0);
    }
}
