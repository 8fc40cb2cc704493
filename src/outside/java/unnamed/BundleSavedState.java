/*
 * A view saved state that carries one extra Bundle, written to the Parcel after the superclass
 * state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState extends ViewSavedState {
    public Bundle savedBundle;

    public BundleSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // A null loader falls back to this class's own loader, so the bundle is still read with a
        // concrete loader.
        if (loader == null) {
            loader = BundleSavedState.class.getClassLoader();
        }
        savedBundle = in.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass state before the bundle, the same order the Parcel constructor
        // reads them back; swapping either side would misread the parcel.
        super.writeToParcel(dest, flags);
        dest.writeBundle(savedBundle);
    }

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }

    public static final Parcelable.Creator<BundleSavedState> CREATOR = new CreatorFactory(6);
}
