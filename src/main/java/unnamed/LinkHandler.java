package unnamed;

import android.net.Uri;

/**
 * One of the web view client's url handlers: true when it took the link, so the WebView does not
 * load it itself.
 */
public interface LinkHandler {
    boolean handle(Uri uri);
}
