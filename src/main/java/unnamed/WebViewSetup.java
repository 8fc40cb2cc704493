package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.norlavia.android.archy.web.WebViewLifecycleObserver;
import com.norlavia.android.archy.web.client.ArchyWebChromeClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds a ready to use {@link HolderAdapter} for a WebView: its settings, its chrome and view
 * clients, its pause, resume and destroy with the screen's lifecycle, and the {@link Scheduler}
 * that loads its pages (the holder's target). (The class's other role, the shape outline paths, is
 * still outside the build.)
 */
public final class WebViewSetup {

    /** WebView. */
    public final Object webView;
    /** The screen's lifecycle. */
    public final Object observablePageError;
    /** The web cookie store. */
    public final Object webTypeDetector;
    /** State kept for the WebView. */
    public final Object appInfoProvider;
    /** Listeners by feature id. */
    public final Object listeners;
    /** Page handlers for the web view client. */
    public final Object viewClientHandlers;
    /** Logger shared by the web clients. */
    public Object thirdPartyPaymentClient;
    /** Opens links of other schemes in other apps. */
    public final Object gmsNoInternetHandler;
    /** Settings customizers. */
    public Object settingsCustomizers;
    /** Background stylers. */
    public Object backgroundStylers;

    public final boolean shouldAddHelper;

    /**
     * Creates an empty listener map and handler list. settingsCustomizers, backgroundStylers and
     * thirdPartyPaymentClient stay null until added or until build runs.
     */
    public WebViewSetup(WebView webView, Lifecycle observablePageError, ComponentHolder3 webTypeDetector, AppContext appInfoProvider) {
        this.listeners = new HashMap<>();
        this.viewClientHandlers = new LinkedList<>();
        this.shouldAddHelper = true;
        this.webView = webView;
        this.observablePageError = observablePageError;
        this.webTypeDetector = webTypeDetector;
        this.appInfoProvider = appInfoProvider;
        Context context2 = webView.getContext();
        LambdaDispatcher2 createUrl = new LambdaDispatcher2(20, this);
        context2.getClass();
        gmsNoInternetHandler = new CallbackAdapter(context2, 18, createUrl);
    }

    /**
     * Once any customizer is added, build runs only the customizers and skips the default
     * settings.
     */
    public void addSettingsCustomizer(final SettingsCustomizer settingsCustomizer) {
        if ((ArrayList) this.settingsCustomizers == null) {
            this.settingsCustomizers = new ArrayList<>();
        }
        ((ArrayList) this.settingsCustomizers).add(settingsCustomizer);
    }

    /**
     * Build ready to use {@link HolderAdapter} instance for the WebView
     *
     * @return {@link HolderAdapter} instance
     */
    public HolderAdapter build() {
        final WebView webView = (WebView) this.webView;

        // Created lazily. One instance is shared by the chrome client, the view client and the
        // scheduler.
        if ((PlateConverter) this.thirdPartyPaymentClient == null) {
            this.thirdPartyPaymentClient = new PlateConverter();
        }

        ArrayList customizers = (ArrayList) this.settingsCustomizers;
        if (customizers != null) {
            int size = customizers.size();
            int index = 0;
            while (index < size) {
                Object customizer = customizers.get(index);
                index++;
                ((SettingsCustomizer) customizer).customize(webView.getSettings());
            }
        } else {
            // Defaults when no customizer was added
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
            settings.setMixedContentMode(2);
        }

        List stylers = (LinkedList) this.backgroundStylers;
        if (stylers != null) {
            // Every styler applies the same colour resource, so calls after the first repeat the
            // same result.
            for (BackgroundStyler styler : (List<BackgroundStyler>) stylers) {
                styler.getClass();
                webView.getClass();
                webView.setBackgroundColor(webView.getContext().getColor(2131034199));
            }
        }

        final ArchyWebChromeClient archyWebChromeClient = new ArchyWebChromeClient((PlateConverter) this.thirdPartyPaymentClient);
        final AppWebViewClient webViewClient = new AppWebViewClient((PlateConverter) this.thirdPartyPaymentClient);
        KindHolder clients = new KindHolder(archyWebChromeClient, 15, webViewClient);

        webView.setWebChromeClient(archyWebChromeClient);
        webView.setWebViewClient(webViewClient);
        Lifecycle pageEvents = (Lifecycle) this.observablePageError;
        pageEvents.addObserver(new WebViewLifecycleObserver(webView));

        final Scheduler scheduler = new Scheduler(webView, clients,
                (PlateConverter) this.thirdPartyPaymentClient, (ComponentHolder3) this.webTypeDetector,
                pageEvents, (AppContext) this.appInfoProvider);

        // Each handler is inserted at position 0.
        ArrayList urlHandlers = webViewClient.urlHandlers;
        if (this.shouldAddHelper) {
            urlHandlers.add(0, new ExternalLinkHandler((CallbackAdapter) this.gmsNoInternetHandler));
        }

        // The scheduler's second client is webViewClient, so page handlers attach to the client
        // already set on the WebView.
        for (PageHandler handler : (LinkedList<PageHandler>) this.viewClientHandlers) {
            handler.getClass();
            ((AppWebViewClient) scheduler.clients.second).pageHandlers.add(handler);
        }

        return new HolderAdapter(21, scheduler);
    }

}
