package unnamed;

import android.webkit.WebView;

/**
 * Hears each page the web view client has finished loading.
 */
public interface PageHandler {
    void onPageFinished(WebView view, String url);
}
