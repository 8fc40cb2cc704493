/*
 * Applies one of two WebView settings presets, picked by the mode given at construction: 0 turns
 * on scripts, DOM storage, overview loading, wide viewport and zoom; any other value sets mixed
 * content to compatibility mode.
 */
package unnamed;

import android.webkit.WebSettings;

public final class WebSettingsConfigurator implements SettingsCustomizer {
  public final int mode;

  public WebSettingsConfigurator(int value) {
    this.mode = value;
  }

  @Override
  public final void customize(WebSettings settings) {
    switch (mode) {
      case 0: {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        // Zoom then works by gesture only, with the on-screen buttons hidden.
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        break;
      }
      default: {
        settings.getClass();
        settings.setMixedContentMode(2);
        break;
      }
    }
  }
}
