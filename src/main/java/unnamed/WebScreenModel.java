package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;

/**
 * The web screen's scope: the theme the page is told through the dark-theme cookie, and the
 * app's user agent token that a page may ask for.
 */
public final class WebScreenModel {
    public final ThemeSettings themeState;
    public final Context context;
    /** The web cookie store the page's WebView reads. */
    public final ComponentHolder3 clientFactory;

    public WebScreenModel(Context context, ThemeSettings themeState) {
        this.context = context;
        this.themeState = themeState;
        this.clientFactory = new ComponentHolder3(CookieManager.getInstance());
    }

    /**
     * The app's package and version, added to the WebView's own user agent.
     */
    public String userAgent() {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        return context.getPackageName() + "/" + version;
    }
}
