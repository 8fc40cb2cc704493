/*
 * Assembles the report purchase page: getController yields a presenter that, when run, opens the
 * report URL in a WebView with a loading overlay. Building the controller calls getWebPresenter,
 * which calls getWebContainer, which inflates the root view, so the first controller request
 * builds the whole view tree. getWebContainer stores a dark-theme cookie in eventSink before it
 * creates the WebView. Whichever of the two web getters runs first caches the host context in the
 * context field.
 */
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

import androidx.lifecycle.Lifecycle;

import java.util.Collections;
import java.util.LinkedList;

import okhttp3.Cookie;

import ru.mibevia.numbers.R;

/**
 * Builds the report-purchase screen lazily. The root view, web container, web presenter and
 * presenter are each created on first request and then cached. The page is the report's purchase
 * page on the web; nothing here marks a report paid.
 */
public final class ReportPurchaseView implements ViewComponentHolder {

    /**
     * Set by the first getWebPresenter call. If this field is already non-null, the setup is
     * skipped.
     */
    public Scheduler webPresenter;

    public LoadingHolder webContainer;

    /**
     * Read once from savedState through DeviceInfo.fromBundle, then reused by later getController
     * calls.
     */
    public ReportArgs reportArgs;

    public Bundle savedState;

    public ArchyFragment fragment;

    public Context context;

    /**
     * volatile, so the unlocked null test in the double check sees a fully assigned view.
     * presenter relies on the same pattern.
     */
    public volatile View rootView;

    public volatile ABController presenter;

    public final ArchyFragment host;

    public final ViewGroup container;

    public final ComponentHolder3 eventSink;

    public final ThemeSettings appComponent;

    public final DeviceInfo bundleHelper;

    public ReportPurchaseView(
            ArchyFragment host,
            ViewGroup container,
            ComponentHolder3 eventSink,
            ThemeSettings appComponent,
            DeviceInfo bundleHelper) {
        this.host = host;
        this.container = container;
        this.eventSink = eventSink;
        this.appComponent = appComponent;
        this.bundleHelper = bundleHelper;
    }

    @Override
    public final ABController getController() {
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

                        // Null-checks bundleHelper, although fromBundle is called statically on
                        // DeviceInfo.
                        this.bundleHelper.getClass();
                        reportArgs = DeviceInfo.fromBundle(savedState);
                        this.reportArgs = reportArgs;
                    }

                    final ReportArgs args = reportArgs;
                    // These values are captured now, so building the controller forces the web
                    // presenter, the container and the root view to exist before any page loads.
                    final Scheduler webView = getWebPresenter();
                    final LoadingView progress = (LoadingView) getWebContainer().loadingView;
                    // Without a url there is nothing to open; the page stays empty.
                    this.presenter = () -> {
                        if (args.url == null) {
                            return;
                        }
                        // Progress is shown before the load is dispatched. The retry listener
                        // wraps the same web presenter, so a retry acts on this WebView.
                        progress.showProgress();
                        progress.setRetryClickListener(new DelegatingCallback(webView, 0));
                        webView.dispatch(new LoadUrlCommand(args.url));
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
     * Returns fragment if it is already set; otherwise caches host there. The result is host
     * unless fragment was assigned directly.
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
        if (rootView == null) {
            synchronized (this) {
                if (rootView == null) {
                    // The host's inflater is reused.
                    LayoutInflater inflater = host.getLayoutInflater();

                    // attachToRoot is false: container only supplies layout params, and the view
                    // is not added to it here.
                    View localView = inflater.inflate(R.layout.view_report_purchase, container, false);

                    localView.getClass();
                    rootView = localView;
                }
            }
        }

        return rootView;
    }

    public final Scheduler getWebPresenter() {
        Scheduler webPresenter = this.webPresenter;
        if (webPresenter != null) {
            return webPresenter;
        }

        Context localContext = this.context;
        if (localContext == null) {
            // requireContext throws while the fragment is not attached, so this must run while the
            // fragment is attached.
            localContext = getHostFragment().requireContext();
            this.context = localContext;
        }

        Resources resources = localContext.getResources();
        resources.getClass();
        // Called before the setup is built so that the WebView inside the container already
        // exists.
        LoadingHolder webContainer = getWebContainer();
        // The web view lives as long as the host's view.
        Lifecycle dataSource = getHostFragment().getViewLifecycle();

        ArchyFragment hostFragment = getHostFragment();
        dataSource.getClass();
        ComponentHolder3 eventSink = this.eventSink;
        eventSink.getClass();
        // The WebView comes from the container's second slot. It is bound to the host's view
        // lifecycle, to the event sink, and to an injector looked up under the
        // report_purchase_web_view key.
        WebViewSetup setup = new WebViewSetup((WebView) webContainer.second, dataSource, eventSink,
                hostFragment.getInjector("report_purchase_web_view"));
        setup.addSettingsCustomizer(new WebSettingsConfigurator(0));
        setup.addSettingsCustomizer(new WebSettingsConfigurator(1));
        BackgroundStyler cleaner = new BackgroundStyler();
        // backgroundStylers may start out null, so the list is created before the styler is
        // appended.
        if ((LinkedList) setup.backgroundStylers == null) {
            setup.backgroundStylers = new LinkedList<>();
        }

        ((LinkedList) setup.backgroundStylers).add(cleaner);
        setup.thirdPartyPaymentClient = new PlateConverter();
        // The built result's target is cast to Scheduler. The listener added next links load-state
        // changes on the client in the second slot to this container.
        webPresenter = (Scheduler) setup.build().target;
        ((AppWebViewClient) webPresenter.clients.second).stateListeners.add(new LoadingStateListener(0, webContainer));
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
            context = getHostFragment().requireContext();
            this.context = context;
        }

        rootView.getClass();
        ThemeSettings component = this.appComponent;
        component.getClass();
        // The cookie value is 1 when the dark theme is forced and 0 otherwise. It is stored in
        // eventSink under the same domain it names, before any page load.
        String darkParam = component.isDarkThemeForced() ? "1" : "0";

        Cookie.Builder builder = new Cookie.Builder();
        builder.domain("autos.example");
        builder.name("dark_theme_forced");
        builder.value(darkParam);
        Cookie cookie = builder.build();
        ((ComponentHolder3) this.eventSink).put("autos.example", Collections.singletonList(cookie));
        // The WebView is added before the LoadingView, so in the FrameLayout the loading view
        // draws on top of it.
        ViewGroup frame = new FrameLayout(context);
        WebView webView = new WebView(context);
        Settings2 nomerogram = new Settings2();
        LoadingView loading = new LoadingView(context);
        frame.addView(webView);
        frame.addView(loading);
        webContainer = new LoadingHolder(frame, webView, loading, nomerogram, 29);
        ((FrameLayout) rootView.findViewById(R.id.container)).addView((ViewGroup) webContainer.first);
        this.webContainer = webContainer;
        return webContainer;
    }
}
