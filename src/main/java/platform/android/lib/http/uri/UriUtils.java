package platform.android.lib.http.uri;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Android Uri helpers.
 */
public final class UriUtils {

    /**
     * The same URI as a java.net.URI, or null for null; a URI that java.net.URI rejects fails with
     * IllegalArgumentException.
     */
    public static URI toJavaUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            return new URI(uri.getScheme(), uri.getSchemeSpecificPart(), uri.getFragment());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
