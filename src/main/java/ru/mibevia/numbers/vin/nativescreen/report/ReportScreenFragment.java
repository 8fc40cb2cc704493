/*
 * Shows a report page in a WebView, with a LoadingView layered over it for progress and retry.
 * createView must run first: it inflates the screen, writes the dark-theme cookie, and builds the
 * WebView, the LoadingView and their FrameLayout into webWidget. onViewCreated then configures
 * that WebView, mounts the frame in the content container, sets up the toolbar and loads the
 * report_url argument. A missing url or section router leaves the page unloaded and only logs an
 * error.
 */
package ru.mibevia.numbers.vin.nativescreen.report;

import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.Collections;
import java.util.LinkedList;

import okhttp3.Cookie;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.vin.nativescreen.ReportScreenStatusBarController;

import unnamed.AppComponentHolder;
import unnamed.AppContext;
import unnamed.AppWebViewClient;
import unnamed.BackgroundStyler;
import unnamed.ComponentHolder3;
import unnamed.DelegatingCallback;
import unnamed.FragmentRouter;
import unnamed.IdGenerator;
import unnamed.HolderAdapter;
import unnamed.LoadUrlCommand;
import unnamed.LoadingHolder;
import unnamed.LoadingStateListener;
import unnamed.Scheduler;
import unnamed.Settings2;
import unnamed.ThemeSettings;
import unnamed.WebSettingsConfigurator;
import unnamed.WebViewSetup;

public final class ReportScreenFragment extends ArchyFragment {

     /**
      * Theme source read in createView for the cookie value and the rebuild check, and passed to
      * the status bar controller.
      */
     public final ThemeSettings reportComponent;

     public View rootView;

     /**
      * Holds the frame (first), the WebView (second) and the LoadingView; replaced on every
      * createView.
      */
     public LoadingHolder webWidget;
     /**
      * Theme in effect when webWidget was last built; null until the first createView.
      */
     public Boolean lastDarkTheme;

     /**
      * Set only when a report url is present; it drives loading, retry and the client's state
      * listeners.
      */
     public Scheduler webInteractor;

    public ReportScreenFragment() {
        reportComponent = AppComponentHolder.get().themeSettings();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on createView having already filled webWidget; it is not null-checked here.
        LoadingHolder pluralsHolder = webWidget;

        WebView webReport = (WebView) pluralsHolder.second;
        Lifecycle screenNavigator = getViewLifecycle();

        ComponentHolder3 itemConfigurator = new ComponentHolder3(CookieManager.getInstance());

        AppContext appContext = getInjector("report_web_view");
        WebViewSetup webViewSetup = new WebViewSetup(webReport, screenNavigator, itemConfigurator, appContext);
        WebSettingsConfigurator loadInCallback = new WebSettingsConfigurator(0);

        webViewSetup.addSettingsCustomizer(loadInCallback);

        webViewSetup.addSettingsCustomizer(new WebSettingsConfigurator(1));

        BackgroundStyler wrapSettingsCustomizer = new BackgroundStyler();

        // The stylers list may be null on a fresh setup, so it is created before the styler is
        // added.
        if ((LinkedList) webViewSetup.backgroundStylers == null) {
            webViewSetup.backgroundStylers = new LinkedList<>();
        }

        ((LinkedList) webViewSetup.backgroundStylers).add(wrapSettingsCustomizer);

        // Built before the url check, so the WebView is configured even when no report is loaded.
        HolderAdapter holderAdapter = webViewSetup.build();

        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("report_url");

            if (string != null) {
                webInteractor = (Scheduler) holderAdapter.target;

                View mainView = rootView;

                View viewById = mainView.findViewById(R.id.content_container);

                FrameLayout frameLayout = (FrameLayout) viewById;
                LoadingHolder webWidget = this.webWidget;

                // The whole frame, WebView plus LoadingView, goes into the content container, not
                // the WebView alone.
                ViewGroup container = (ViewGroup) webWidget.first;

                frameLayout.addView(container);

                new ReportScreenStatusBarController(reportComponent, requireActivity(), screenNavigator);

                View rootView = this.rootView;

                View viewById2 = rootView.findViewById(R.id.base_toolbar);
                Toolbar toolbar = (Toolbar) viewById2;

                FragmentRouter router = FragmentRouter.of(this);

                if (router != null) {
                    BaseBundle sampleArguments = getArguments();

                    // Missing arguments or a missing key count as false, so the regular report
                    // title is shown.
                    boolean bool = sampleArguments != null ? sampleArguments.getBoolean("sample_report") : false;

                    toolbar.setTitle(bool ? R.string.ga_sample_report_tab : R.string.app_report_activity_title);
                    toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
                    toolbar.setNavigationOnClickListener(v -> router.back());

                    LoadingHolder webWidget2 = this.webWidget;

                    Scheduler interactor = this.webInteractor;

                    // Progress shows before the load starts; the retry action and the state
                    // listener both act on the same interactor and holder.
                    LoadingView progress = (LoadingView) webWidget2.loadingView;
                    progress.showProgress();
                    progress.setRetryClickListener(new DelegatingCallback(interactor, 0));
                    ((AppWebViewClient) interactor.clients.second).stateListeners.add(new LoadingStateListener(2, webWidget2));
                    // Loading is dispatched last, after the listener is registered, so the
                    // listener is in place before the first state change.
                    interactor.dispatch(new LoadUrlCommand(string));
                    return;
                }

                IdGenerator.log("ReportScreenFragment: MainRouter is null!");
                return;
            }
        }
        IdGenerator.log("ReportScreenFragment: reportUrl is null!");
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the returned view is the same object kept in rootView for
        // onViewCreated.
        View create = inflater.inflate(R.layout.fragment_report, container, false);

        rootView = create;

        boolean darkTheme = reportComponent.isDarkTheme();

        // Example: built in light theme (lastDarkTheme false), now dark (true), the values differ
        // and webWidget is cleared; on the first call lastDarkTheme is null and the check is
        // skipped.
        Boolean bool = lastDarkTheme;
        // The theme changed since the web view was built, so it is rebuilt below
        if (bool != null && !bool.equals(darkTheme)) {
            webWidget = null;
        }

        ThemeSettings keyObject = reportComponent;

        // The cookie value is "1" for dark theme and "0" otherwise. It is set for mibevia.ru on
        // every onCreateView, before the new WebView is created.
        String darkThemeValue = keyObject.isDarkTheme() ? "1" : "0";

        Cookie.Builder cookieBuilder = new Cookie.Builder();
        cookieBuilder.domain("mibevia.ru");
        cookieBuilder.name("dark_theme_forced");
        cookieBuilder.value(darkThemeValue);

        Cookie cookie = cookieBuilder.build();

        new ComponentHolder3(CookieManager.getInstance()).put("mibevia.ru", Collections.singletonList(cookie));

        Context myContext = inflater.getContext();
        FrameLayout webReport = new FrameLayout(myContext);
        WebView webView2 = new WebView(myContext);
        Settings2 itemConfigurationStrategy = new Settings2();
        LoadingView innerView2 = new LoadingView(myContext);

        // Added in this order, the LoadingView is drawn above the WebView inside the frame.
        webReport.addView(webView2);
        webReport.addView(innerView2);

        webWidget = new LoadingHolder(webReport, webView2, innerView2, itemConfigurationStrategy, 29);

        // Recorded after the rebuild so the next createView can detect a theme switch.
        lastDarkTheme = reportComponent.isDarkTheme();

        return rootView;
    }

}
