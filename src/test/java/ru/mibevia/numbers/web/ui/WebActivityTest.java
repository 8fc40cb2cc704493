/*
 * Opens the web activity with the intent the navigator builds for a page URL and a title. It then
 * checks that the WebView found under the root loaded that URL, that the action bar shows the
 * title, and that the page's host got a cookie with dark_theme_forced=0.
 */
package ru.mibevia.numbers.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import unnamed.WebScreenNavigator;

/** The web screen as the launcher's car-check link opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensTheCarCheckPageWithItsTitleAndTheThemeCookie() {
        String url = "https://portal.example/check/?number=a123bc77";
        // Only the URL and title arguments are checked below.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebScreenNavigator.openScreenIntent(null, RuntimeEnvironment.getApplication(), url, "Проверка авто", false, 16))
                .setup().get();

        WebView webView = webView(activity.findViewById(R.id.root_web_activity));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Проверка авто", activity.getSupportActionBar().getTitle().toString());
        // The cookie is looked up by host alone. The returned string may hold other pairs as well,
        // hence contains(), and the whole string is the failure message.
        String cookie = CookieManager.getInstance().getCookie("portal.example");
        assertTrue(cookie, cookie.contains("dark_theme_forced=0"));
    }

    /**
     * Searches depth-first and returns the first WebView met, checking the view itself before its
     * children. Returns null if there is none, for example for a plain view that is neither a
     * WebView nor a group.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
