package unnamed;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

/**
 * Drives the WebView that WebViewSetup built: loads the requested url, loads it again on retry or
 * pull to refresh, and goes back inside the page. clients is the pair of the chrome client (first)
 * and the view client (second) set on the WebView.
 */
public final class Scheduler {
    public final WebView webView;
    public final KindHolder clients;
    public final PlateConverter logger;
    public final ComponentHolder3 cookieStore;
    public final Lifecycle events;
    public final AppContext state;
    /** The url last asked for, loaded again when a retry comes before any page is shown. */
    public String requestedUrl;

    public Scheduler(WebView webView, KindHolder clients, PlateConverter logger, ComponentHolder3 cookieStore, Lifecycle events, AppContext state) {
        this.webView = webView;
        this.clients = clients;
        this.logger = logger;
        this.cookieStore = cookieStore;
        this.events = events;
        this.state = state;
    }

    public void dispatch(LoadUrlCommand command) {
        requestedUrl = command.url;
        logger.log("load " + command.url);
        webView.loadUrl(command.url);
    }

    /** Retry and pull to refresh: the shown page again, or the requested one if none is shown. */
    public void execute() {
        if (webView.getUrl() == null && requestedUrl != null) {
            logger.log("load again " + requestedUrl);
            webView.loadUrl(requestedUrl);
        } else {
            logger.log("reload current page");
            webView.reload();
        }
    }

    /** Back inside the page: true when the page had somewhere to go back to. */
    public boolean goBack() {
        boolean canBack = webView.canGoBack();
        logger.log("back performed: " + canBack);
        if (canBack) {
            webView.goBack();
        }
        return canBack;
    }
}
