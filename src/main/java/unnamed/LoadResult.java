/*
 * Holds the outcome of a load as one of a Bitmap, a Uri or an Exception, leaving the other two
 * fields null; the int constructor argument is not stored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class LoadResult {
    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception exception;

    public LoadResult(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.uri = null;
        this.exception = null;
    }

    public LoadResult(Uri uri, int i) {
        this.bitmap = null;
        this.uri = uri;
        this.exception = null;
    }

    public LoadResult(Exception exc) {
        this.bitmap = null;
        this.uri = null;
        this.exception = exc;
    }
}
