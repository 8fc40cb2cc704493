package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The WebView client WebViewSetup sets: the url handlers are asked in order whether they take a
 * link (the first that does wins, and the WebView does not load it); the state listeners hear the
 * main page start loading, finish, or fail; the page handlers hear each finished page.
 */
public final class AppWebViewClient extends WebViewClient {
    public final PlateConverter logger;
    public final ArrayList<LinkHandler> urlHandlers = new ArrayList<>();
    public final ArrayList<LoadingStateListener> stateListeners = new ArrayList<>();
    public final LinkedList<PageHandler> pageHandlers = new LinkedList<>();

    public AppWebViewClient(PlateConverter logger) {
        this.logger = logger;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        for (LinkHandler handler : urlHandlers) {
            if (handler.handle(uri)) {
                logger.log("url handled: " + uri);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        logger.log("onPageStarted: " + url);
        notifyState(PageState.LOADING);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        logger.log("onPageFinished: " + url);
        notifyState(PageState.LOADED);
        for (PageHandler handler : pageHandlers) {
            handler.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself failing counts; a missing image or script does not.
        if (request.isForMainFrame()) {
            logger.logError("onReceivedError: " + request.getUrl() + " " + error.getErrorCode());
            notifyState(PageState.ERROR);
        }
    }

    private void notifyState(PageState state) {
        for (LoadingStateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }
}
