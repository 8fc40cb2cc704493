package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.LinkedList;
import java.util.Objects;

/**
 * Builds the report-purchase screen lazily. The root view, web container, web presenter and
 * presenter are each created on first request and then cached.
 */
public final class ReportPurchaseView implements ViewProvider2 {

    public volatile ReportComponent component;

    public Scheduler webPresenter;

    public ViewState navigator;

    public LoadingHolder webContainer;

    public PhotoSource reportArgs;

    public volatile ReportRouter router;

    public Bundle savedState;

    public ArchyFragment fragment;

    public LazyProvider3 sessionProvider;

    public LazyProvider3 urlProvider;

    public LazyProvider3 resourceProvider;

    public LazyProvider3 contextProvider;

    public Context context;

    public volatile View rootView;

    public volatile CompositeCommand presenter;

    public volatile ReportCache reportCache;

    public volatile ReportWebState webState;

    public DialogState dataSource;

    public final ArchyFragment host;

    public final ViewGroup container;

    public final AppConfig analytics;

    public final ComponentHolder3 eventSink;

    public final TaskWrapper appComponent;

    public final DeviceInfo bundleHelper;

    public final ArgsFactory argsFactory;

    public final ResourceHelper resourceHelper;

    public final Connectivity tracker;

    public ReportPurchaseView(
            ArchyFragment host,
            ViewGroup container,
            AppConfig analytics,
            ComponentHolder3 eventSink,
            TaskWrapper appComponent,
            DeviceInfo bundleHelper,
            ArgsFactory argsFactory,
            ResourceHelper resourceHelper,
            Connectivity tracker) {
        this.host = host;
        this.container = container;
        this.analytics = analytics;
        this.eventSink = eventSink;
        this.appComponent = appComponent;
        this.bundleHelper = bundleHelper;
        this.argsFactory = argsFactory;
        this.resourceHelper = resourceHelper;
        this.tracker = tracker;
    }

    @Override
    public final AppStartup getPresenter() {
        // This uses double-checked locking. presenter is volatile, so a thread that sees it
        // non-null also sees a fully built object.
        if (presenter == null) {
            synchronized (this) {
                if (presenter == null) {
                    PhotoSource reportArgs = this.reportArgs;
                    if (reportArgs == null) {
                        Bundle savedState = this.savedState;
                        // Falls back to host.r, then to an empty Bundle, so fromBundle never gets
                        // null.
                        if (savedState == null) {
                            savedState = host.r;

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

                    ViewState reportModel = getViewModel();
                    LazyProvider3 contextProvider = this.contextProvider;
                    if (contextProvider == null) {
                        // Java monitors are reentrant, so these nested synchronized blocks do not
                        // deadlock while the outer lock is held.
                        synchronized (this) {
                            contextProvider = this.contextProvider;
                            if (contextProvider == null) {
                                contextProvider = new LazyProvider3(this, 3);
                                this.contextProvider = contextProvider;
                            }
                        }
                    }

                    LazyProvider3 urlProvider = this.urlProvider;
                    if (urlProvider == null) {
                        synchronized (this) {
                            urlProvider = this.urlProvider;
                            if (urlProvider == null) {
                                urlProvider = new LazyProvider3(this, 0);
                                this.urlProvider = urlProvider;
                            }
                        }
                    }

                    LazyProvider3 resourceProvider = this.resourceProvider;
                    if (resourceProvider == null) {
                        synchronized (this) {
                            resourceProvider = this.resourceProvider;
                            if (resourceProvider == null) {
                                resourceProvider = new LazyProvider3(this, 2);
                                this.resourceProvider = resourceProvider;
                            }
                        }
                    }

                    LazyProvider3 sessionProvider = this.sessionProvider;
                    if (sessionProvider == null) {
                        synchronized (this) {
                            sessionProvider = this.sessionProvider;
                            if (sessionProvider == null) {
                                sessionProvider = new LazyProvider3(this, 1);
                                this.sessionProvider = sessionProvider;
                            }
                        }
                    }

                    // getClass on null throws NullPointerException, so these calls assert that the
                    // providers are set.
                    contextProvider.getClass();
                    urlProvider.getClass();
                    resourceProvider.getClass();
                    sessionProvider.getClass();
                    this.presenter =
                            new CompositeCommand(
                                    reportArgs,
                                    reportModel,
                                    resourceProvider,
                                    urlProvider,
                                    sessionProvider,
                                    contextProvider);
                }
            }
        }

        return this.presenter;
    }

    @Override
    public final View getRootView() {
        return inflateRootView();
    }

    /**
     * Returns the cached fragment, filling it from host on first use.
     */
    public final FragmentHost getHostFragment() {
        ArchyFragment fragment = this.fragment;
        if (fragment != null) {
            return fragment;
        }

        fragment = this.host;
        this.fragment = fragment;
        return fragment;
    }

    /**
     * requireNonNull makes a null from i() fail here with NullPointerException.
     */
    public final ViewState getViewModel() {
        ViewState navigator = this.navigator;
        if (navigator == null) {
            navigator = new ViewState(Objects.requireNonNull(((ArchyFragment) getHostFragment()).i()));
            this.navigator = navigator;
        }

        return navigator;
    }

    public final View inflateRootView() {
        // This is the same double-checked pattern as getPresenter; rootView is volatile for the
        // same reason.
        if (rootView == null) {
            synchronized (this) {
                if (rootView == null) {
                    // The inflater cached on host.W is reused; when it is absent, H(null) supplies
                    // one that is stored back.
                    LayoutInflater inflater = host.W;
                    if (inflater == null) {
                        inflater = host.H(null);
                        host.W = inflater;
                    }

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
    public final Scheduler getWebPresenter() {
        Scheduler webPresenter = this.webPresenter;
        if (webPresenter != null) {
            return webPresenter;
        }

        Context localContext = this.context;
        if (localContext == null) {
            localContext = ((ArchyFragment) getHostFragment()).a();
            this.context = localContext;
        }

        Resources resources = localContext.getResources();
        resources.getClass();
        LoadingHolder webContainer = getWebContainer();
        DialogState dataSource = this.dataSource;
        if (dataSource == null) {
            // dataSource is read from the host component after prepare() and kept for later calls.
            ComponentHost hostComponent = host.t();
            hostComponent.prepare();
            dataSource = hostComponent.dialogState;
            this.dataSource = dataSource;
        }

        FragmentHost hostFragment = getHostFragment();
        dataSource.getClass();
        ComponentHolder3 eventSink = this.eventSink;
        eventSink.getClass();
        ResourceHelper resourceHelper = this.resourceHelper;
        resourceHelper.getClass();
        WebViewSetup setup = new WebViewSetup((WebView) webContainer.webView, dataSource, eventSink,
                ((ArchyFragment) hostFragment).k("report_purchase_web_view"));
        setup.addSettingsCustomizer(new DefaultSettingsCustomizer(0));
        setup.addSettingsCustomizer(new WebSettingsConfigurer(resources));
        LifecycleCleaner cleaner = new LifecycleCleaner();
        // The background list is created on demand so the cleaner can be appended.
        if ((LinkedList) setup.backgroundTargets == null) {
            setup.backgroundTargets = new LinkedList<>();
        }

        ((LinkedList) setup.backgroundTargets).add(cleaner);
        setup.cornerHelper = new PlateConverter();
        setup.addSettingsCustomizer(new WebSettingsConfigurer(resourceHelper));
        webPresenter = (Scheduler) setup.build().presenter;
        this.webPresenter = webPresenter;
        return webPresenter;
    }

    public final LoadingHolder getWebContainer() {
        LoadingHolder webContainer = this.webContainer;
        if (webContainer != null) {
            return webContainer;
        }

        View rootView = inflateRootView();
        Context context = this.context;
        if (context == null) {
            context = ((ArchyFragment) getHostFragment()).a();
            this.context = context;
        }

        rootView.getClass();
        TaskWrapper component = this.appComponent;
        component.getClass();
        ThemeCookieHolder themeHolder = (ThemeCookieHolder) component.instance;
        // The forced-dark setting becomes a "1" or "0" cookie value.
        String darkParam = ((ThemeSettings) themeHolder.themeSettings).isDarkThemeForced() ? "1" : "0";

        NumberPlateScreenController builder = new NumberPlateScreenController();
        // This domain matches the one passed to setCookie below; change both together.
        builder.domain("autos.example");
        builder.name("dark_theme_forced");
        builder.value(darkParam);
        CookieEntry cookie = builder.build();
        ((ComponentHolder3) themeHolder.cookieStore).setCookie("autos.example", ObservableUtils.format(cookie));
        ViewGroup frame = new FrameLayout(context);
        WebView webView = new WebView(context);
        Settings2 nomerogram = new Settings2();
        LoadingView loading = new LoadingView(context);
        // FrameLayout draws later children on top, so the loading view covers the WebView.
        frame.addView(webView);
        frame.addView(loading);
        webContainer = new LoadingHolder(frame, webView, loading, nomerogram, 29);
        ((FrameLayout) rootView.findViewById(R.id.container)).addView((ViewGroup) webContainer.container);
        this.webContainer = webContainer;
        return webContainer;
    }
}
