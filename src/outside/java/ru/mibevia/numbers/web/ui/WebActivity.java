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

import com.norlavia.android.archy.widget.loading.LoadingView;

import java.io.Serializable;

import okhttp3.Cookie;

import ru.mibevia.numbers.R;

import unnamed.AppContext;
import unnamed.BackNavigationCallback;
import unnamed.Callbacks2;
import unnamed.ComponentHolder3;
import unnamed.DarkModeSupport;
import unnamed.DelegatingCallback;
import unnamed.DialogState;
import unnamed.FormsPageListener;
import unnamed.IntentBundleReader;
import unnamed.IntentLauncher2;
import unnamed.KindHolder;
import unnamed.LifecycleCallbackGroup;
import unnamed.LoadUrlCommand;
import unnamed.LoadingHolder;
import unnamed.LoadingStateListener;
import unnamed.ObservableUtils;
import unnamed.ParentFragment;
import unnamed.PlateCacheHolder;
import unnamed.PlateHelper;
import unnamed.ProgressHolder;
import unnamed.ProgressListener;
import unnamed.Scheduler;
import unnamed.Settings2;
import unnamed.SwitchedCallback;
import unnamed.SwitchedUrlFilter;
import unnamed.TargetSettingsCustomizer;
import unnamed.ThemeCookieSync;
import unnamed.ThemeMode;
import unnamed.TypeTokens;
import unnamed.ViewStateHolder2;
import unnamed.WebClientCallbacks;
import unnamed.WebPageParams;
import unnamed.WebScreenModel;
import unnamed.WebSettingsConfigurator;
import unnamed.WebTargetType;
import unnamed.WebViewSetup;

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
        if (model == null || web_target_type == null) {
            finish();
        } else {
            ViewStateHolder2 on = model.themeState;
            ThemeCookieSync pm = model.cookieSync;
            pm.getClass();
            boolean t = ((ViewStateHolder2) pm.themeState).isDarkForced();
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
            ((ComponentHolder3) pm.cookieStore).put("portal.example", ObservableUtils.listOf(wb.build()));

            View navigator3 = this.findViewById(R.id.root_web_activity);
            navigator3.getClass();

            ViewGroup a = (ViewGroup) navigator3;
            Context context = a.getContext();
            ViewGroup ua = new FrameLayout(context);
            WebView appComponent3 = new WebView(context);
            Settings2 service3 = new Settings2();
            LoadingView modelConfig = new LoadingView(context);
            ua.addView(appComponent3);
            ua.addView(modelConfig);
            LoadingHolder nm = new LoadingHolder(ua, appComponent3, modelConfig, service3, 29);

            WebView webView = (WebView) nm.webView;
            ViewGroup container = (ViewGroup) nm.root;
            a.addView(container);

            if (Build.VERSION.SDK_INT >= 29) {
                ThemeMode hj = on.themeMode();
                if (hj == ThemeMode.NIGHT || on.isDarkForced()) {
                    WebSettings settings = webView.getSettings();
                    settings.getClass();
                    DarkModeSupport.apply(settings);
                }
            }

            ComponentHolder3 popularPlates = model.clientFactory;
            AppContext logger = this.contextFor("web_view");
            DialogState modelState = this.dialogState;
            WebViewSetup instance = new WebViewSetup(webView, modelState, popularPlates, logger);
            instance.addSettingsCustomizer(new WebSettingsConfigurator(0));
            instance.addSettingsCustomizer(new WebSettingsConfigurator(1));
            instance.addSettingsCustomizer(new TargetSettingsCustomizer(web_target_type, model));
            Scheduler scheduler = (Scheduler) instance.build().controller;
            KindHolder kindHolder = scheduler.client;
            if (web_target_type.targetType == WebTargetType.GOOGLE_FORMS) {
                LifecycleCallbackGroup xm = callbackGroup();
                PlateHelper plateHelper = new PlateHelper();
                LoadingView progress = (LoadingView) nm.loadingView;
                progress.o();
                progress.setRetryClickListener(new DelegatingCallback(scheduler, 0));
                FormsPageListener signatures = new FormsPageListener(scheduler, plateHelper, nm);
                WebClientCallbacks clientCallbacks = (WebClientCallbacks) kindHolder.callbacks;
                clientCallbacks.finishListeners.add(signatures);
                LoadingStateListener instance1 = new LoadingStateListener(0, nm);
                clientCallbacks.stateListeners.add(instance1);
                xm.addCallback(new BackNavigationCallback(scheduler, 0));
            } else {
                LifecycleCallbackGroup xm = callbackGroup();
                ProgressHolder am = new ProgressHolder();
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                am.handler = handler;
                Callbacks2 callbacks2 = (Callbacks2) nm.refreshControl;
                callbacks2.setListener(new DelegatingCallback(scheduler, 1));

                ProgressListener callback = new ProgressListener(am, 0, nm);
                scheduler.addListener(callback);

                LoadingStateListener instance1 = new LoadingStateListener(1, nm);
                WebClientCallbacks clientCallbacks = (WebClientCallbacks) scheduler.client.callbacks;
                clientCallbacks.stateListeners.add(instance1);
                LoadingView progress1 = (LoadingView) nm.loadingView;
                progress1.setRetryClickListener(new DelegatingCallback(scheduler, 2));
                BackNavigationCallback backCallback = new BackNavigationCallback(scheduler, 1);
                xm.addCallback(backCallback);
            }

            boolean flag = web_target_type.lockPage;
            if (flag) {
                SwitchedUrlFilter wrapper = new SwitchedUrlFilter(2, web_target_type);

                WebClientCallbacks clientCallbacks = (WebClientCallbacks) kindHolder.callbacks;
                clientCallbacks.interceptors.add(0, wrapper);
            }

            String uri = web_target_type.url;
            LoadUrlCommand action = new LoadUrlCommand(uri);
            scheduler.dispatch(action);

            View content = this.findViewById(R.id.toolbar);
            Toolbar toolbar = (Toolbar) content;

            setSupportActionBar(toolbar);
            ActionBar utils = getSupportActionBar();
            ComponentHolder3 componentHolder3 = this.componentHolder();
            componentHolder3.getClass();
            PlateHelper sharedPreferences2 = new PlateHelper();
            IntentLauncher2 topApi = this.intentLauncher();
            topApi.getClass();
            utils.setTitle(web_target_type.title);
            componentHolder3.observe(sharedPreferences2).subscribe(new SwitchedCallback(9, (PlateCacheHolder) topApi));
        }
    }
}
