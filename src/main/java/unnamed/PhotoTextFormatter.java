package unnamed;

import android.content.res.Resources;

/**
 * The texts of the photo sets list, from the screen's resources.
 */
public final class PhotoTextFormatter {
    public final Resources resources;

    public PhotoTextFormatter(Resources resources) {
        this.resources = resources;
    }
}
