/*
 * Carries a picked image's URI and MIME type between components as a Parcelable, and serves as a
 * photo's identity. equals and hashCode use both fields, so the same URI with another MIME type
 * counts as a different photo.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PickedPhoto implements Parcelable {
    /**
     * Android requires this static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<PickedPhoto> CREATOR = new ParcelCreatorFactory(25);
    public final Uri uri;
    public final String mimeType;

    @Override
    public final int describeContents() {
        return 0;
    }

    public PickedPhoto(Parcel parcel) {
        // Fields are read in the order writeToParcel writes them, URI then MIME type; changing one
        // order without the other breaks unparceling.
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.mimeType = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PickedPhoto)) {
            return false;
        }
        PickedPhoto pickedPhoto = (PickedPhoto) obj;
        return this.uri.equals(pickedPhoto.uri) && this.mimeType.equals(pickedPhoto.mimeType);
    }

    @Override
    public final int hashCode() {
        // A URI hash of 2 and a MIME hash of 5 give 31 * 2 + 5 = 67. A null field makes this and
        // equals throw NullPointerException.
        return 31 * this.uri.hashCode() + this.mimeType.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.mimeType);
    }

    public PickedPhoto(Uri uri, String mhm) {
        this.uri = uri;
        this.mimeType = mhm;
    }
}
