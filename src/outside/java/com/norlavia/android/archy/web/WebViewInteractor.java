/*
 * Drives a WebView for a screen: load stores the request in a registered state key and either
 * loads it at once or, while the cookie store is not ready, marks it pending and asks the store to
 * prepare. The store's resume callback, registered from onCreate to onDestroy, then loads the
 * stored request through loadPendingUrl. pageLoaded is cleared before every load, back and reload
 * and set by any web event subscriber notification, and page callbacks added here are dropped
 * while it is set. Event listener, filter and observer methods pass straight through to WebEvents.
 */
package com.norlavia.android.archy.web;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.webkit.WebView;

import lib.app.arch.core.web.WebController;
import lib.app.arch.core.web.WebRequest;
import lib.app.arch.core.web.client.PageCallback;
import lib.app.arch.core.web.client.WebEventListener;
import lib.app.arch.core.web.client.WebEvents;
import lib.app.arch.core.web.client.WebEventSubscriber;
import lib.app.arch.core.web.client.filter.WebEventFilter;
import lib.app.arch.core.web.client.observer.WebEventObserver;
import lib.app.arch.core.web.cookie.CookieStore;
import lib.app.arch.core.web.cookie.ResumeCallback;
import lib.app.arch.core.web.log.WebLogger;
import lib.app.arch.core.state.StateKey;
import lib.app.arch.core.state.StateRegistry;

import java.util.HashMap;
import java.util.Map;

public class WebViewInteractor implements WebController, DefaultLifecycleObserver {

    public final CookieStore cookieStore;
    public final StateKey<WebRequest> urlProperty;
    public final WebView webView;
    public final WebEvents webEvents;
    public final WebLogger logger;
    public final ResumeCallback resumeHandler;

    public boolean loadPending;
    public boolean pageLoaded;

    public Map<PageCallback, PageCallback> callbacks = new HashMap<>();

    public WebViewInteractor(
            WebView webView,
            WebEvents webEvents,
            WebLogger logger,
            CookieStore cookieStore,
            Lifecycle lifecycle,
            StateRegistry root
    ) {
        this.webView = webView;
        this.webEvents = webEvents;
        this.logger = logger;
        this.cookieStore = cookieStore;

        // Registered with the given registry; load writes the request here and loadPendingUrl
        // reads it back.
        this.urlProperty = new StateKey<>("web_url_request_prop");
        root.register(urlProperty);
        // The path argument is ignored; any resume loads whatever request is pending.
        this.resumeHandler = path -> loadPendingUrl();

        // addObserver replays events up to the current state, so onCreate runs here if the
        // lifecycle is already created.
        lifecycle.addObserver(this);

        // Any subscriber event, whatever its code, marks the page as loaded.
        webEvents.addEventSubscriber((code, reply, url) -> pageLoaded = true);
    }

    @Override public void addPageCallback(PageCallback callback) {
        // callbacks are muted until the next load, back or reload
        PageCallback pageCallback = (pageError, newPage) -> {
            // Checked on each event, not when the callback was added, so the same callback fires
            // again once the flag is cleared.
            if (pageLoaded) return;
            callback.onPageEvent(pageError, newPage);
        };

        callbacks.put(callback, pageCallback);
        webEvents.addPageCallback(pageCallback);
    }

    @Override public void onCreate(LifecycleOwner owner) {
        cookieStore.addResumeCallback(resumeHandler);
    }

    @Override public void onDestroy(LifecycleOwner owner) {
        cookieStore.removeResumeCallback(resumeHandler);
    }

    @Override public void load(WebRequest url) {
        urlProperty.set(url);
        if (cookieStore.isReady()) {
            // Cleared so an earlier pending request is not loaded a second time when the store
            // later resumes.
            loadPending = false;
            performLoad(url);
        } else {
            // loaded later from the resume callback
            loadPending = true;
            cookieStore.prepare();
        }
    }

    public final void performLoad(WebRequest request) {
        logger.log("load " + request.toString() + "\n");
        // cookie values are kept out of the log, they may hold session credentials
        logger.log("with cookies: " + (cookieStore.getCookies(request.url) != null ? "present" : "none"));

        pageLoaded = false;
        webView.loadUrl(request.url, request.headers);
    }

    public final void loadPendingUrl() {
        // Flag cleared before loading, so a repeated resume callback does not reload the same
        // request.
        if (loadPending) {
            loadPending = false;
            WebRequest pendingUrl = urlProperty.get();
            if (pendingUrl != null) {
                performLoad(pendingUrl);
            }
        }
    }

    @Override public boolean goBackIfPossible() {
        final boolean canBack = webView.canGoBack();
        logger.log("back performed: " + canBack);

        // Only a real back navigation clears pageLoaded and reports true; with no history nothing
        // changes and the caller gets false.
        if (canBack) {
            pageLoaded = false;
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override public void reload() {
        logger.log("reload current page");
        pageLoaded = false;
        webView.reload();
    }

    @Override public void addEventSubscriber(WebEventSubscriber eventSubscriber) {
        webEvents.addEventSubscriber(eventSubscriber);
    }

    @Override public void addEventListener(WebEventListener eventListener) {
        webEvents.addEventListener(eventListener);
    }

    @Override public void removeEventListener(WebEventListener eventListener) {
        webEvents.removeEventListener(eventListener);
    }

    @Override public void addEventFilter(WebEventFilter webEventFilter) {
        webEvents.addEventFilter(webEventFilter);
    }

    @Override public void clearEventListeners() {
        webEvents.clearEventListeners();
    }

    @Override public void addEventObserver(WebEventObserver eventObserver) {
        webEvents.addEventObserver(eventObserver);
    }
}
