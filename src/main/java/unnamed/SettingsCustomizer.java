package unnamed;

import android.webkit.WebSettings;

/**
 * Adjusts a WebView's settings when WebViewSetup builds it.
 */
public interface SettingsCustomizer {
    void customize(WebSettings settings);
}
