package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * The file a photo shot by the camera screen is saved to; callers pass it to CameraActivity under
 * "output_photo_file_uri".
 */
public final class OutputPhotoUri implements Parcelable {
    public final File file;

    public OutputPhotoUri(File file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file.getPath());
    }

    public static final Creator<OutputPhotoUri> CREATOR = new Creator<OutputPhotoUri>() {
        @Override
        public OutputPhotoUri createFromParcel(Parcel in) {
            return new OutputPhotoUri(new File(in.readString()));
        }

        @Override
        public OutputPhotoUri[] newArray(int size) {
            return new OutputPhotoUri[size];
        }
    };
}
