package unnamed;

import android.webkit.WebSettings;

/**
 * Adds the app's user agent token to the WebView's own when the page asked for it.
 */
public final class TargetSettingsCustomizer implements SettingsCustomizer {
    public final WebPageParams page;
    public final WebScreenModel model;

    public TargetSettingsCustomizer(WebPageParams page, WebScreenModel model) {
        this.page = page;
        this.model = model;
    }

    @Override
    public void customize(WebSettings settings) {
        if (page.useUserAgent) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + model.userAgent());
        }
    }
}
