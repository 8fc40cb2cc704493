/*
 * Reads the page parameters from the intent extras and finishes at once when any of them or the
 * scope model is missing. Otherwise it builds the web view inside a container with a loading view,
 * configures it through WebViewSetup and dispatches a LoadUrlCommand for the url. The resulting
 * Scheduler is the shared target: the retry, refresh and back callbacks delegate to it.
 * LoadingStateListener instances registered on the AppWebViewClient feed page state back into the
 * loading holder. The toolbar is set up last, with its navigation finishing the activity and its
 * title taken from the extras.
 */
package ru.mibevia.numbers.web.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.widget.loading.LoadingView;

import java.io.Serializable;
import java.util.Collections;

import okhttp3.Cookie;

import ru.mibevia.numbers.R;

import unnamed.AppContext;
import unnamed.AppWebViewClient;
import unnamed.BackNavigationCallback;
import unnamed.ComponentHolder3;
import unnamed.DarkModeSupport;
import unnamed.DelegatingCallback;
import unnamed.IntentBundleReader;
import unnamed.KindHolder;
import unnamed.LifecycleCallbackGroup;
import unnamed.LoadUrlCommand;
import unnamed.LoadingHolder;
import unnamed.LoadingStateListener;
import unnamed.ParentFragment;
import unnamed.Scheduler;
import unnamed.Settings2;
import unnamed.SwitchedUrlFilter;
import unnamed.TargetSettingsCustomizer;
import unnamed.ThemeSettings;
import unnamed.TypeTokens;
import unnamed.WebPageParams;
import unnamed.WebScreenModel;
import unnamed.WebSettingsConfigurator;
import unnamed.WebTargetType;
import unnamed.WebViewSetup;

/**
 * Shows one web page: url with title, the dark-theme cookie set for the portal, an optional app
 * user agent, and lockPage keeping the user on that page. Google Forms pages get a retry on error;
 * other pages pull to refresh. Back goes back inside the page first.
 */
public final class WebActivity extends ParentFragment {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    public WebActivity() {
        super(TypeTokens.of(WebScreenModel.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebScreenModel model = (WebScreenModel) scope;

        // The url, title and web target type must all be present; if any is missing the parameters
        // stay null and the activity finishes. lockPage and the user agent flag default to false
        // when absent.
        Bundle extras = getIntent().getExtras();
        WebPageParams web_target_type;
        if (extras != null) {
            String url = extras.getString("url");
            if (url == null) {
                web_target_type = null;
            } else {
                String title = extras.getString("title");
                if (title == null) {
                    web_target_type = null;
                } else {
                    boolean lockPage = extras.getBoolean("lockPage");
                    boolean useNomerogramUserAgent = extras.getBoolean("useNomerogramUserAgent");
                    Serializable param;
                    // From API 34 the reading is delegated to IntentBundleReader. Older versions
                    // read the raw Serializable and drop it unless it is a WebTargetType.
                    if (Build.VERSION.SDK_INT >= 34) {
                        param = IntentBundleReader.getWebTargetType(extras);
                    } else {
                        Serializable tmp = extras.getSerializable("web_target_type");
                        if (tmp instanceof WebTargetType) {
                            param = (WebTargetType) tmp;
                        } else {
                            param = null;
                        }
                    }
                    WebTargetType targetType = (WebTargetType) param;
                    if (targetType == null) {
                        web_target_type = null;
                    } else {
                        web_target_type = new WebPageParams(url, title, lockPage, targetType, useNomerogramUserAgent);
                    }
                }
            }
        } else {
            web_target_type = null;
        }
        // A null scope model is treated like missing extras, and the activity closes before any
        // layout is set.
        if (model == null || web_target_type == null) {
            finish();
        } else {
            setContentView(R.layout.activity_web);
            ThemeSettings on = model.themeState;
            ThemeSettings pm = model.themeState;
            pm.getClass();
            // Only the forced flag decides the cookie: "1" when forced, "0" otherwise. The plain
            // dark theme setting does not reach the page through it.
            boolean t = pm.isDarkThemeForced();
            String dark_mode;
            if (t) {
                dark_mode = "1";
            } else {
                dark_mode = "0";
            }

            // Pass the forced dark theme flag to the page as a cookie.
            Cookie.Builder wb = new Cookie.Builder();
            wb.domain("portal.example");
            wb.name("dark_theme_forced");
            wb.value(dark_mode);
            // The cookie list is stored on the client factory under the portal domain. This
            // happens before that same factory is handed to WebViewSetup.
            model.clientFactory.put("portal.example", Collections.singletonList(wb.build()));

            View navigator3 = this.findViewById(R.id.root_web_activity);
            navigator3.getClass();

            ViewGroup a = (ViewGroup) navigator3;
            Context context = a.getContext();
            // The web view and the loading view share one FrameLayout. The loading view is added
            // second, so it draws above the page.
            ViewGroup ua = new FrameLayout(context);
            WebView appComponent3 = new WebView(context);
            Settings2 service3 = new Settings2();
            LoadingView modelConfig = new LoadingView(context);
            ua.addView(appComponent3);
            ua.addView(modelConfig);
            LoadingHolder nm = new LoadingHolder(ua, appComponent3, modelConfig, service3, 29);

            // The holder's first and second fields are read back as the container and the web
            // view. Only the container is attached to the root.
            WebView webView = (WebView) nm.second;
            ViewGroup container = (ViewGroup) nm.first;
            a.addView(container);

            // Dark rendering is applied from API 29 when either the dark theme or the forced dark
            // theme is on, unlike the cookie, which follows the forced flag alone.
            if (Build.VERSION.SDK_INT >= 29) {
                if (on.isDarkTheme() || on.isDarkThemeForced()) {
                    WebSettings settings = webView.getSettings();
                    settings.getClass();
                    DarkModeSupport.apply(settings);
                }
            }

            ComponentHolder3 popularPlates = model.clientFactory;
            AppContext logger = this.contextFor("web_view");
            Lifecycle modelState = this.getLifecycle();
            WebViewSetup instance = new WebViewSetup(webView, modelState, popularPlates, logger);
            // Customizers are added in this order before build is called: two
            // WebSettingsConfigurator kinds, then one built from the page parameters and the
            // model.
            instance.addSettingsCustomizer(new WebSettingsConfigurator(0));
            instance.addSettingsCustomizer(new WebSettingsConfigurator(1));
            instance.addSettingsCustomizer(new TargetSettingsCustomizer(web_target_type, model));
            // The target of build's result is the Scheduler. The load command and every retry,
            // refresh and back callback below go through it.
            Scheduler scheduler = (Scheduler) instance.build().target;
            KindHolder kindHolder = scheduler.clients;
            // The GOOGLE_FORMS branch shows progress at once and offers retry only, while the
            // other branch adds pull to refresh as well as retry. Each branch registers a
            // LoadingStateListener and a BackNavigationCallback with its own kind number.
            if (web_target_type.targetType == WebTargetType.GOOGLE_FORMS) {
                LifecycleCallbackGroup xm = callbackGroup();
                LoadingView progress = (LoadingView) nm.loadingView;
                progress.showProgress();
                progress.setRetryClickListener(new DelegatingCallback(scheduler, 0));
                AppWebViewClient clientCallbacks = (AppWebViewClient) kindHolder.second;
                LoadingStateListener instance1 = new LoadingStateListener(0, nm);
                clientCallbacks.stateListeners.add(instance1);
                xm.addCallback(new BackNavigationCallback(scheduler, 0));
            } else {
                LifecycleCallbackGroup xm = callbackGroup();
                SwipeRefreshLayout callbacks2 = nm.addRefreshControl();
                callbacks2.setOnRefreshListener(new DelegatingCallback(scheduler, 1));

                LoadingStateListener instance1 = new LoadingStateListener(1, nm);
                AppWebViewClient clientCallbacks = (AppWebViewClient) scheduler.clients.second;
                clientCallbacks.stateListeners.add(instance1);
                LoadingView progress1 = (LoadingView) nm.loadingView;
                progress1.setRetryClickListener(new DelegatingCallback(scheduler, 2));
                BackNavigationCallback backCallback = new BackNavigationCallback(scheduler, 1);
                xm.addCallback(backCallback);
            }

            // With lockPage, the filter is placed at index 0 of the url handlers, ahead of any
            // handler already in the list.
            boolean flag = web_target_type.lockPage;
            if (flag) {
                SwitchedUrlFilter wrapper = new SwitchedUrlFilter(2, web_target_type);

                AppWebViewClient clientCallbacks = (AppWebViewClient) kindHolder.second;
                clientCallbacks.urlHandlers.add(0, wrapper);
            }

            String uri = web_target_type.url;
            LoadUrlCommand action = new LoadUrlCommand(uri);
            // The url is loaded through the scheduler only after the listeners, the callbacks and
            // the optional filter are attached.
            scheduler.dispatch(action);

            View content = this.findViewById(R.id.toolbar);
            Toolbar toolbar = (Toolbar) content;

            setSupportActionBar(toolbar);
            ActionBar utils = getSupportActionBar();
            // The up arrow is shown, and a tap on it, handled by the navigation listener, finishes
            // the activity.
            utils.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> finish());
            utils.setTitle(web_target_type.title);
        }
    }
}
