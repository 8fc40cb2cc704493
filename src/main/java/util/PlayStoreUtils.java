package util;

import android.content.Intent;
import android.net.Uri;

public final class PlayStoreUtils {

    /**
     * The store page of the given package.
     */
    public static Intent getPlayStoreIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
