package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop screen's answer under "result_cropped_image": the image that was cropped and where the
 * cropped image is. When nothing was cut both are the same uri.
 */
public final class CropResult implements Parcelable {
    public final Uri sourceUri;
    public final Uri uri;

    public CropResult(Uri sourceUri, Uri uri) {
        this.sourceUri = sourceUri;
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sourceUri, flags);
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
        @Override
        public CropResult createFromParcel(Parcel in) {
            return new CropResult(in.readParcelable(Uri.class.getClassLoader()), in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public CropResult[] newArray(int size) {
            return new CropResult[size];
        }
    };
}
