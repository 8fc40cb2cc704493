package unnamed;

import android.os.Bundle;

/**
 * The upload screen's extras read through the typed Bundle getters of API 34 and later.
 */
public final class Api34Bundles {

    public static PickedPhoto getPhoto(Bundle bundle) {
        return bundle.getParcelable("photo", PickedPhoto.class);
    }

    public static PhotoSource getPhotoSource(Bundle bundle) {
        return bundle.getSerializable("photo_source", PhotoSource.class);
    }

    public static ScreenType getOpenedFrom(Bundle bundle) {
        return bundle.getSerializable("opened_from", ScreenType.class);
    }
}
