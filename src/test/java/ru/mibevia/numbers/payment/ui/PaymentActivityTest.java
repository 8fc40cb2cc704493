/*
 * A Robolectric test opens PaymentActivity with the intent WebIntentFactory builds for a report
 * address reached from search. It walks the view tree down to the WebView, checks that the report
 * address is the one loaded, and checks a theme cookie set for another host. It also checks that
 * the purchase repository reports no purchase, since the test only opens the page.
 */
package ru.mibevia.numbers.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import unnamed.AppComponentHolder;
import unnamed.PhotoSource;
import unnamed.WebIntentFactory;

/** The purchase page as the plate's full-report banner opens it: the report's page loads, and nothing is bought. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void loadsThePurchasePageAndStaysUnpaid() {
        String url = "https://reports.example/report/А123ВС77/";
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                WebIntentFactory.create(RuntimeEnvironment.getApplication(), url, PhotoSource.FROM_SEARCH)).setup().get();

        ViewGroup page = activity.findViewById(R.id.container);
        // The WebView is three levels below the container, first child at each level, so a change
        // to that nesting breaks this cast.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The shadow records the last loaded URL, which must be exactly the address passed in.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The cookie is read for a host other than the page's own, and must carry
        // dark_theme_forced=0.
        assertTrue(CookieManager.getInstance().getCookie("autos.example").contains("dark_theme_forced=0"));
        assertFalse(AppComponentHolder.get().getPurchaseRepository().hasPurchase());
    }
}
