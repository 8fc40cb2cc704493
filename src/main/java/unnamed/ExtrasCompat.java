package unnamed;

import android.os.Bundle;

/**
 * The typed extras lookups of API 34+ for the plate edit screen's "photo" and "from" extras.
 */
public final class ExtrasCompat {
    public static FeedbackState readPhoto(Bundle bundle) {
        return bundle.getParcelable("photo", FeedbackState.class);
    }

    public static EditSource readFrom(Bundle bundle) {
        return bundle.getSerializable("from", EditSource.class);
    }
}
