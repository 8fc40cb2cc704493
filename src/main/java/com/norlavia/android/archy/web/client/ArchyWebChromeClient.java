/*
 * A WebChromeClient that logs each change in load progress and passes the value, together with the
 * page URL, to every listener in progressListeners. Listeners are skipped while the view has no
 * URL. Custom views and the older file chooser are ignored, and onShowFileChooser defers to the
 * base class.
 */
package com.norlavia.android.archy.web.client;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.HashSet;

import unnamed.PlateConverter;
import unnamed.ResultCallback3;

public class ArchyWebChromeClient extends WebChromeClient {

    public final PlateConverter logger;
    /**
     * Because this is a HashSet, a listener added twice is notified only once per change, and the
     * order of notification is unspecified.
     */
    public final HashSet<ResultCallback3> progressListeners;

    public ArchyWebChromeClient(@NonNull PlateConverter logger) {
        this.logger = logger;
        progressListeners = new HashSet<>();
    }

    @Override
    public final void onHideCustomView() {
    }

    @Override
    public final void onProgressChanged(@NonNull WebView view, int newProgress) {
        String message = "onProgressChanged: " + newProgress;
        logger.log(message);
        String currentUrl = view.getUrl();
        // Without a URL no listener is called, though the progress has already been logged.
        if (currentUrl != null) {
            for (ResultCallback3 listener : progressListeners) {
                listener.onResult(newProgress, currentUrl);
            }
        }
    }

    // Intentionally does nothing.
    public final void openFileChooser(ValueCallback<Uri> callback, String acceptedType, String capture) {
    }

    @Override
    public final void onShowCustomView(@NonNull View view, @NonNull CustomViewCallback callback) {
        // Fullscreen mode
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback callback, FileChooserParams params) {
        return super.onShowFileChooser(webView, callback, params);
    }
}
