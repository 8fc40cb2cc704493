package ru.mibevia.numbers.vin.nativescreen.report;

import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.LinkedList;
import java.util.Objects;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;

import unnamed.AppCompanion;
import unnamed.AppContext;
import unnamed.BackgroundTarget;
import unnamed.ComponentHolder3;
import unnamed.Cookie;
import unnamed.CookieUpdater;
import unnamed.DialogState;
import unnamed.Dispatcher;
import unnamed.GalleryController;
import unnamed.HolderAdapter;
import unnamed.IdGenerator;
import unnamed.ImageDecoder;
import unnamed.InjectorHolder;
import unnamed.IntentLauncher2;
import unnamed.Intrinsics2;
import unnamed.LifecycleCallbackGroup;
import unnamed.LifecycleCleaner;
import unnamed.LoadingHolder;
import unnamed.LoadingState;
import unnamed.MessageSender;
import unnamed.NumberPlateScreenController;
import unnamed.ObservableUtils;
import unnamed.PlateCacheHolder;
import unnamed.ProgressHolder;
import unnamed.Scheduler;
import unnamed.Settings2;
import unnamed.ViewOops;
import unnamed.ViewStateHolder2;
import unnamed.WebSettingsConfigurator;
import unnamed.WebSettingsConfigurer;
import unnamed.WebViewSetup;

/**
 * Hosts a report in a WebView. The web view wrapper is rebuilt in every onCreateView, and the
 * dark-theme cookie is refreshed each time.
 */
public final class ReportScreenFragment extends ArchyFragment {

     public final GalleryController reportComponent;

     public View rootView;

     public LoadingHolder webWidget;
     public Boolean lastDarkTheme;

     public Scheduler webInteractor;

    public ReportScreenFragment() {
        AppCompanion companion = App.companion;
        reportComponent = InjectorHolder.getComponent().galleryController();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Depends on onCreateView having set webWidget. Its second element is the WebView.
        LoadingHolder pluralsHolder = webWidget;

        WebView webReport = (WebView) pluralsHolder.second;
        DialogState screenNavigator = dialogState;

        AppCompanion companion = App.companion;
        ComponentHolder3 itemConfigurator = InjectorHolder.getComponent().webComponent().componentHolder();

        AppContext appContext = getAppContext("report_web_view");
        WebViewSetup webViewSetup = new WebViewSetup(webReport, screenNavigator, itemConfigurator, appContext);
        // All settings customizers and background targets are attached before build(), which
        // produces the holder whose interactor is used below.
        WebSettingsConfigurator loadInCallback = new WebSettingsConfigurator(0);

        webViewSetup.addSettingsCustomizer(loadInCallback);

        Resources resources = requireContext().getResources();

        // Throws NullPointerException if the context returns no resources.
        webViewSetup.addSettingsCustomizer(new WebSettingsConfigurer(Objects.requireNonNull(resources)));

        BackgroundTarget wrapSettingsCustomizer = new BackgroundTarget();

        // The background target list is created on first use.
        if ((LinkedList) webViewSetup.backgroundTargets == null) {
            webViewSetup.backgroundTargets = new LinkedList<>();
        }

        ((LinkedList) webViewSetup.backgroundTargets).add(wrapSettingsCustomizer);

        Intrinsics2 updateRequesterImpl = reportComponent.getWebSettings();
        webViewSetup.addSettingsCustomizer(new WebSettingsConfigurer(updateRequesterImpl));

        HolderAdapter holderAdapter = webViewSetup.build();

        BaseBundle arguments = getArguments();
        // Without a report_url argument nothing is wired and only an error is logged. The web view
        // stays created but is never added to the layout.
        if (arguments != null) {
            String string = arguments.getString("report_url");

            if (string != null) {
                webInteractor = (Scheduler) holderAdapter.interactor;

                View mainView = rootView;

                View viewById = mainView.findViewById(R.id.content_container);

                FrameLayout frameLayout = (FrameLayout) viewById;
                LoadingHolder webWidget = this.webWidget;

                ViewGroup container = (ViewGroup) webWidget.first;

                // Adding a view that already has a parent throws IllegalStateException. This works
                // because onCreateView always builds a fresh container for each view.
                frameLayout.addView(container);

                DialogState lifecycleAware = getViewDialogState();
                Scheduler webInteractor = this.webInteractor;

                LifecycleCleaner lifecycleCleaner = new LifecycleCleaner(lifecycleAware, webInteractor);

                View rootView = this.rootView;

                View viewById2 = rootView.findViewById(R.id.base_toolbar);
                Toolbar toolbar = (Toolbar) viewById2;
                MainActivity mainNavigator = (MainActivity) requireActivity();
                ImageDecoder toolbarConfigurator = new ImageDecoder(toolbar, mainNavigator);

                // The activity is known to be attached here, because requireActivity succeeded
                // just above.
                MessageSender router = ((MainActivity) getActivity()).sectionRouter;

                if (router != null) {
                    BaseBundle sampleArguments = getArguments();

                    // Defaults to false when the key is absent.
                    boolean bool = sampleArguments != null ? sampleArguments.getBoolean("sample_report") : false;

                    LoadingHolder webWidget2 = this.webWidget;

                    Scheduler interactor = this.webInteractor;

                    ViewOops viewOops = router.viewOops();

                    IntentLauncher2 copyDelegate = getIntentLauncher();

                    PlateCacheHolder plateCache = (PlateCacheHolder) copyDelegate;
                    ProgressHolder youlaActionLaunchedHandler = new ProgressHolder(viewOops, plateCache);

                    LifecycleCallbackGroup animationHandler = getLifecycleCallbacks();
                    Dispatcher dispatcher = getDispatcher();

                    LoadingState oradrtStatsDelegate = new LoadingState(webWidget2,
                            interactor,
                            toolbarConfigurator,
                            youlaActionLaunchedHandler,
                            animationHandler,
                            string,
                            bool,
                            dispatcher);
                    return;
                }

                IdGenerator.logError("ReportScreenFragment: MainRouter is null!");
                return;
            }
        }
        IdGenerator.logError("ReportScreenFragment: reportUrl is null!");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View create = inflater.inflate(R.layout.fragment_report, container, false);

        // Kept so that onViewCreated can find the toolbar and content container.
        rootView = create;

        AppCompanion companion = App.companion;
        boolean darkTheme = InjectorHolder.getComponent().themeSettings().isDarkTheme();

        Boolean bool = lastDarkTheme;
        // The theme changed since the web view was built, so it is rebuilt below
        if (bool != null && !bool.equals(darkTheme)) {
            webWidget = null;
        }

        CookieUpdater keyObject = reportComponent.getCookieUpdater();

        // The cookie value is "1" for dark theme and "0" otherwise. It is set for drom.ru on every
        // onCreateView, before the new WebView is created.
        String darkThemeValue = ((ViewStateHolder2) keyObject.settings).isDarkTheme() ? "1" : "0";

        NumberPlateScreenController cookieBuilder = new NumberPlateScreenController();
        cookieBuilder.domain("mibevia.ru");
        cookieBuilder.name("dark_theme_forced");
        cookieBuilder.value(darkThemeValue);

        Cookie cookie = cookieBuilder.build();

        ((ComponentHolder3) keyObject.cookies).setCookies("mibevia.ru", ObservableUtils.listOf(cookie));

        Context myContext = inflater.getContext();
        FrameLayout webReport = new FrameLayout(myContext);
        WebView webView2 = new WebView(myContext);
        Settings2 itemConfigurationStrategy = new Settings2();
        LoadingView innerView2 = new LoadingView(myContext);

        webReport.addView(webView2);
        webReport.addView(innerView2);

        // A new FrameLayout holding the WebView and its LoadingView overlay is created on every
        // call, so earlier page state is not carried over.
        webWidget = new LoadingHolder(webReport, webView2, innerView2, itemConfigurationStrategy, 29);

        // Recorded for the theme comparison on the next onCreateView.
        lastDarkTheme = InjectorHolder.getComponent().themeSettings().isDarkTheme();

        return rootView;
    }

}
