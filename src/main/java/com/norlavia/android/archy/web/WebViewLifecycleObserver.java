/*
 * Keeps a WebView in step with a lifecycle: it pauses and resumes the view with the host, and
 * destroys it on onDestroy, after which the view must not be used again.
 */
package com.norlavia.android.archy.web;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import android.webkit.WebView;

public class WebViewLifecycleObserver implements DefaultLifecycleObserver {

    public final WebView webView;

    public WebViewLifecycleObserver(WebView webView) {
        this.webView = webView;
    }

    @Override public void onResume(LifecycleOwner owner) {
        webView.onResume();
    }

    @Override public void onPause(LifecycleOwner owner) {
        webView.onPause();
    }

    @Override public void onDestroy(LifecycleOwner owner) {
        webView.destroy();
    }
}
