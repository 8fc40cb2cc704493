package ru.mibevia.numbers.web.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.norlavia.android.archy.web.WebViewLifecycleObserver;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.io.Serializable;

import okhttp3.Cookie;

import ru.mibevia.numbers.R;

import unnamed.IntentBundleReader;
import unnamed.ParentFragment;
import unnamed.ThemeSettings;
import unnamed.TypeTokens;
import unnamed.WebPageParams;
import unnamed.WebScreenModel;
import unnamed.WebSettingsConfigurator;
import unnamed.WebTargetType;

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
            setContentView(R.layout.activity_web);
            ThemeSettings on = model.themeState;
            ThemeSettings pm = model.themeState;
            pm.getClass();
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
            CookieManager.getInstance().setCookie("portal.example", wb.build().toString());

            View navigator3 = this.findViewById(R.id.root_web_activity);
            navigator3.getClass();

            ViewGroup a = (ViewGroup) navigator3;
            Context context = a.getContext();
            SwipeRefreshLayout refreshControl = new SwipeRefreshLayout(context);
            ViewGroup ua = new FrameLayout(context);
            WebView appComponent3 = new WebView(context);
            LoadingView modelConfig = new LoadingView(context);
            refreshControl.addView(appComponent3);
            ua.addView(refreshControl);
            ua.addView(modelConfig);

            WebView webView = appComponent3;
            ViewGroup container = ua;
            a.addView(container);

            if (Build.VERSION.SDK_INT >= 29) {
                if (on.isDarkTheme() || on.isDarkThemeForced()) {
                    WebSettings settings = webView.getSettings();
                    settings.getClass();
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON);
                    }
                }
            }

            getLifecycle().addObserver(new WebViewLifecycleObserver(webView));
            new WebSettingsConfigurator(0).customize(webView.getSettings());
            new WebSettingsConfigurator(1).customize(webView.getSettings());
            if (web_target_type.useUserAgent) {
                WebSettings settings = webView.getSettings();
                settings.setUserAgentString(settings.getUserAgentString() + " " + model.userAgent());
            }
            LoadingView progress = modelConfig;
            progress.showProgress();
            progress.setRetryClickListener(() -> {
                progress.showProgress();
                webView.reload();
            });
            boolean forms = web_target_type.targetType == WebTargetType.GOOGLE_FORMS;
            // Only other pages pull to refresh.
            refreshControl.setEnabled(!forms);
            refreshControl.setOnRefreshListener(webView::reload);
            final WebPageParams page = web_target_type;
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // A locked page stays on its url: links elsewhere are not followed.
                    return page.lockPage && !request.getUrl().toString().equals(page.url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    refreshControl.setRefreshing(false);
                    progress.hide();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, android.webkit.WebResourceError error) {
                    if (request.isForMainFrame()) {
                        refreshControl.setRefreshing(false);
                        progress.showDefaultMessage();
                    }
                }
            });
            // Back goes back inside the page while it has history.
            callbackGroup().addCallback(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            });

            String uri = web_target_type.url;
            webView.loadUrl(uri);

            View content = this.findViewById(R.id.toolbar);
            Toolbar toolbar = (Toolbar) content;

            setSupportActionBar(toolbar);
            ActionBar utils = getSupportActionBar();
            utils.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> finish());
            utils.setTitle(web_target_type.title);
        }
    }
}
