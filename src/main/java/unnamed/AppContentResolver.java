package unnamed;

import android.content.ContentResolver;

/**
 * Joins the upload result dialog to the image pick result through the content resolver.
 */
public final class AppContentResolver {
    public final UploadResultDialog dialog;
    public final Object pickResult;
    public final ContentResolver resolver;

    public AppContentResolver(UploadResultDialog dialog, Object pickResult, ContentResolver resolver) {
        this.dialog = dialog;
        this.pickResult = pickResult;
        this.resolver = resolver;
    }
}
