/*
 * Applies one of two WebSettings changes, chosen by the constructor that built the object. Built
 * from Resources, it matches WebView dark rendering to the app's night mode; built from a
 * PreferenceHolder, it sets the user agent string. kind records the choice, and apply casts source
 * back to the matching type.
 */
package unnamed;

import android.content.res.Resources;
import android.webkit.WebSettings;

public final class WebSettingsConfigurer implements WebSettingsApplier {
    public final int kind;
    public final Object source;

    public WebSettingsConfigurer(Resources resources) {
        this.kind = 0;
        this.source = resources;
    }

    public WebSettingsConfigurer(PreferenceHolder holder) {
        this.kind = 1;
        holder.getClass();
        this.source = holder;
    }

    @Override
    public void apply(WebSettings settings) {
        switch (this.kind) {
            case 0:
                Resources resources = (Resources) this.source;
                settings.getClass();
                // 0x30 masks the night-mode bits: 16 is light, 32 is dark
                int uiMode = resources.getConfiguration().uiMode & 0x30;
                // Algorithmic darkening is tried first, and force dark only when it is
                // unavailable; a night mode that is neither light nor dark leaves the settings
                // untouched.
                if (TransactionRunner.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    if (uiMode != 16) {
                        if (uiMode == 32) {
                            // Each setter runs only after its feature check passes; otherwise the
                            // call is reported as unsupported and nothing is applied.
                            if (WebViewFeatures.ALGORITHMIC_DARKENING.isSupported()) {
                                WebSettingsCompat.of(settings).setAlgorithmicDarkeningAllowed(true);
                            } else {
                                CoroutineMarker.reportUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
                            }
                        }
                    } else if (WebViewFeatures.ALGORITHMIC_DARKENING.isSupported()) {
                        WebSettingsCompat.of(settings).setAlgorithmicDarkeningAllowed(false);
                    } else {
                        CoroutineMarker.reportUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
                    }
                } else if (TransactionRunner.isFeatureSupported("FORCE_DARK")) {
                    if (uiMode != 16) {
                        if (uiMode == 32) {
                            DarkModeSupport support = WebViewFeatures.FORCE_DARK;
                            // Force dark uses the platform setter when the framework supports it,
                            // and the compat wrapper otherwise; 2 and 0 are the platform's
                            // FORCE_DARK_ON and FORCE_DARK_OFF values.
                            if (support.isSupportedByFramework()) {
                                settings.setForceDark(2);
                            } else if (support.isSupportedByWebView()) {
                                WebSettingsCompat.of(settings).setForceDark(2);
                            } else {
                                CoroutineMarker.reportUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
                            }
                        }
                    } else {
                        DarkModeSupport support = WebViewFeatures.FORCE_DARK;
                        if (support.isSupportedByFramework()) {
                            settings.setForceDark(0);
                        } else if (support.isSupportedByWebView()) {
                            WebSettingsCompat.of(settings).setForceDark(0);
                        } else {
                            CoroutineMarker.reportUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
                        }
                    }
                }
                break;
            default:
                // Takes the user agent from the holder's cache, which must be a PhotoStatsStore or
                // the cast throws ClassCastException.
                settings.setUserAgentString(((PhotoStatsStore) ((PreferenceHolder) this.source).cache).userAgent());
                break;
        }
    }
}
