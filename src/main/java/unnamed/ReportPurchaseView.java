package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.web.WebViewLifecycleObserver;
import com.norlavia.android.archy.widget.loading.LoadingView;

import okhttp3.Cookie;

import ru.mibevia.numbers.R;

/**
 * Builds the report-purchase screen lazily. The root view, web container, web presenter and
 * presenter are each created on first request and then cached. The page is the report's purchase
 * page on the web; nothing here marks a report paid.
 */
public final class ReportPurchaseView implements ViewComponentHolder {

    public WebView webPresenter;

    public KindHolder webContainer;

    public LoadingView loadingView;

    public ReportArgs reportArgs;

    public Bundle savedState;

    public ArchyFragment fragment;

    public Context context;

    public volatile View rootView;

    public volatile ABController presenter;

    public final ArchyFragment host;

    public final ViewGroup container;

    public final ThemeSettings appComponent;

    public final DeviceInfo bundleHelper;

    public ReportPurchaseView(
            ArchyFragment host,
            ViewGroup container,
            ThemeSettings appComponent,
            DeviceInfo bundleHelper) {
        this.host = host;
        this.container = container;
        this.appComponent = appComponent;
        this.bundleHelper = bundleHelper;
    }

    @Override
    public final ABController getController() {
        // This uses double-checked locking. presenter is volatile, so a thread that sees it
        // non-null also sees a fully built object.
        if (presenter == null) {
            synchronized (this) {
                if (presenter == null) {
                    ReportArgs reportArgs = this.reportArgs;
                    if (reportArgs == null) {
                        Bundle savedState = this.savedState;
                        // Falls back to the host's arguments, then to an empty Bundle, so
                        // fromBundle never gets null.
                        if (savedState == null) {
                            savedState = host.getArguments();

                            if (savedState == null) {
                                savedState = new Bundle();
                            }

                            this.savedState = savedState;
                        }

                        this.bundleHelper.getClass();
                        // reportArgs is decoded once from the bundle and cached.
                        reportArgs = DeviceInfo.fromBundle(savedState);
                        this.reportArgs = reportArgs;
                    }

                    final ReportArgs args = reportArgs;
                    final WebView webView = getWebPresenter();
                    final LoadingView progress = this.loadingView;
                    // Without a url there is nothing to open; the page stays empty.
                    this.presenter = () -> {
                        if (args.url == null) {
                            return;
                        }
                        progress.showProgress();
                        progress.setRetryClickListener(() -> {
                            progress.showProgress();
                            webView.reload();
                        });
                        webView.loadUrl(args.url);
                    };
                }
            }
        }

        return this.presenter;
    }

    @Override
    public final View getView() {
        return inflateRootView();
    }

    /**
     * Returns the cached fragment, filling it from host on first use.
     */
    public final ArchyFragment getHostFragment() {
        ArchyFragment fragment = this.fragment;
        if (fragment != null) {
            return fragment;
        }

        fragment = this.host;
        this.fragment = fragment;
        return fragment;
    }

    public final View inflateRootView() {
        // This is the same double-checked pattern as getPresenter; rootView is volatile for the
        // same reason.
        if (rootView == null) {
            synchronized (this) {
                if (rootView == null) {
                    // The host's inflater is reused.
                    LayoutInflater inflater = host.getLayoutInflater();

                    // attachToRoot is false, so container only supplies layout params and the view
                    // is not added to it here.
                    View localView = inflater.inflate(R.layout.view_report_purchase, container, false);

                    localView.getClass();
                    rootView = localView;
                }
            }
        }

        return rootView;
    }

    /**
     * Builds the web presenter once. getWebContainer runs first, which also inflates the root
     * view.
     */
    public final WebView getWebPresenter() {
        WebView webPresenter = this.webPresenter;
        if (webPresenter != null) {
            return webPresenter;
        }

        Context localContext = this.context;
        if (localContext == null) {
            localContext = getHostFragment().requireContext();
            this.context = localContext;
        }

        KindHolder webContainer = getWebContainer();
        WebView webView = (WebView) webContainer.second;
        new WebSettingsConfigurator(0).customize(webView.getSettings());
        new WebSettingsConfigurator(1).customize(webView.getSettings());
        final LoadingView progress = this.loadingView;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.hide();
            }
        });
        // The web view lives as long as the host's view.
        getHostFragment().getViewLifecycle().addObserver(new WebViewLifecycleObserver(webView));
        webPresenter = webView;
        this.webPresenter = webPresenter;
        return webPresenter;
    }

    public final KindHolder getWebContainer() {
        KindHolder webContainer = this.webContainer;
        if (webContainer != null) {
            return webContainer;
        }

        View rootView = inflateRootView();
        Context context = this.context;
        if (context == null) {
            context = getHostFragment().requireContext();
            this.context = context;
        }

        rootView.getClass();
        ThemeSettings component = this.appComponent;
        component.getClass();
        // The forced-dark setting becomes a "1" or "0" cookie value.
        String darkParam = component.isDarkThemeForced() ? "1" : "0";

        Cookie.Builder builder = new Cookie.Builder();
        // This domain matches the one passed to setCookie below; change both together.
        builder.domain("autos.example");
        builder.name("dark_theme_forced");
        builder.value(darkParam);
        Cookie cookie = builder.build();
        CookieManager.getInstance().setCookie("autos.example", cookie.toString());
        ViewGroup frame = new FrameLayout(context);
        WebView webView = new WebView(context);
        LoadingView loading = new LoadingView(context);
        // FrameLayout draws later children on top, so the loading view covers the WebView.
        frame.addView(webView);
        frame.addView(loading);
        webContainer = new KindHolder(frame, 6, webView);
        this.loadingView = loading;
        ((FrameLayout) rootView.findViewById(R.id.container)).addView((ViewGroup) webContainer.first);
        this.webContainer = webContainer;
        return webContainer;
    }
}
