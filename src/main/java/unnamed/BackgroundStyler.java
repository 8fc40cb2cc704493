package unnamed;

/**
 * Asks WebViewSetup to give the WebView the app's background colour instead of white.
 */
public final class BackgroundStyler {
}
