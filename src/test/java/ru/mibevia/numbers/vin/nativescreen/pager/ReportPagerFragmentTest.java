/*
 * Drives the VIN report pager inside a test host activity against a local stub server. The pager
 * goes into a plain container, and each screen it opens later shows in that same container, so
 * current() returns the screen on top. Each test starts the server on a free port, points the app
 * at it through the numbers.server property, and sets the device id to dev-1, which decides which
 * seeded reports count as this device's. idle() runs main-looper work, and await() polls for
 * results that arrive later.
 */
package ru.mibevia.numbers.vin.nativescreen.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.StringReader;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.payment.ui.PaymentFragment;
import ru.mibevia.numbers.vin.nativescreen.report.ReportScreenFragment;
import ru.mibevia.numbers.vin.nativescreen.sample.SampleReportFragment;
import ru.mibevia.numbers.vin.nativescreen.search.SearchReportFragment;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.HostActivity;

/** The VIN section in a plain host: the device's reports from the stand-in, a report's page, and the VIN search's purchase page. */
@RunWith(RobolectricTestRunner.class)
public class ReportPagerFragmentTest {
    private StubServer server;
    /**
     * controller keeps hold of the host's lifecycle, so a test can pause and resume it.
     */
    private ActivityController<HostActivity> controller;
    private HostActivity host;
    /**
     * Holds every fragment under test. Its generated id is the container id used by open() and
     * current().
     */
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        // Port 0 lets the system choose a free port. baseUrl() then carries the real one.
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        // Reports seeded with device_id dev-1 are this device's. The dev-2 report must not be
        // listed.
        AppComponentHolder.get().getDeviceInfo().deviceId = "dev-1";
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order, so no later test inherits this server's address.
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void listsTheDevicesReportsAndOpensOne() {
        // Three reports: VIN1 and VIN2 from dev-1, VIN3 from dev-2.
        server.seed(new StringReader("{\"reports\":[" + report("VIN1", "dev-1") + "," + report("VIN2", "dev-1") + ","
                + report("VIN3", "dev-2") + "]}"));
        ReportPagerFragment pager = open();

        // No reports are stored yet: the intro shows until the reports are loaded, then the tabs.
        await(() -> pager.requireView().findViewById(R.id.skeleton_container).getVisibility() == View.VISIBLE);
        ((TabLayout) pager.requireView().findViewById(R.id.pager_tab_layout_header)).getTabAt(1).select();
        RecyclerView list = pager.requireView().findViewById(R.id.common_list_layout_recycler_view);
        // Two rows means only dev-1's reports were listed. await() is needed because the list
        // fills after the load, not within one idle.
        await(() -> list.getChildCount() == 2);

        assertEquals("Lada Vesta, 2019", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        // Selecting tab 1 by hand stores it as TAB_POSITION in the tab_position preferences. The
        // last test checks that a route given by argument does not store it.
        assertEquals(1, host.getSharedPreferences("tab_position", 0).getInt("TAB_POSITION", 0));
        // The second row is VIN2, so its reportUrl is the page that gets loaded.
        list.getChildAt(1).performClick();
        idle();
        ReportScreenFragment report = (ReportScreenFragment) current();
        // The report screen's webWidget pair holds its WebView as the second element.
        WebView webView = (WebView) report.webWidget.second;
        assertEquals("https://reports.example/VIN2/", shadowOf(webView).getLastLoadedUrl());

        // Back returns to the tabs; the sample tab opens the sample report.
        host.getSupportFragmentManager().popBackStack();
        idle();
        ((TabLayout) pager.requireView().findViewById(R.id.pager_tab_layout_header)).getTabAt(0).select();
        idle();
        // The sample tab's fragment is a child of the pager. It is found by type among the pager's
        // child fragments rather than through current().
        pager.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SampleReportFragment).findFirst().get()
                .requireView().findViewById(R.id.sample_report_content).performClick();
        idle();
        WebView sample = (WebView) ((ReportScreenFragment) current()).webWidget.second;
        // Only the URL prefix is checked. The failure message is the URL actually loaded.
        assertTrue(shadowOf(sample).getLastLoadedUrl(), shadowOf(sample).getLastLoadedUrl().startsWith("https://vin.service.example/example/3"));
    }

    @Test
    public void searchRefusesAMalformedVinAndOpensThePurchasePageUnpaid() {
        ReportPagerFragment pager = open();
        // The intro's search field (no reports stored) opens the search.
        pager.requireView().findViewById(R.id.fragment_root).findViewById(R.id.progress_bar).performClick();
        idle();
        SearchReportFragment search = (SearchReportFragment) current();
        EditText input = search.requireView().findViewById(R.id.etSearch);
        View hints = search.requireView().findViewById(R.id.tvAboutLable);

        // The refused inputs are an empty string, seven characters, and seventeen characters with
        // the letter O at position 9, a letter a VIN may not contain. Each time, the search screen
        // must stay on top with its hints shown.
        for (String refused : new String[] {"", "1234567", "XTA21099O71234567"}) {
            input.setText(refused);
            search.requireView().findViewById(R.id.btnReportSearch).performClick();
            idle();
            assertTrue(refused, current() == search && hints.getVisibility() == View.VISIBLE);
        }
        // Cyrillic letters that look like Latin ones are taken as those.
        input.setText("ХТА21099071234567");
        search.requireView().findViewById(R.id.btnReportSearch).performClick();
        idle();

        PaymentFragment payment = (PaymentFragment) current();
        // The payment screen's WebView is the first child of the first child of its root view.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) payment.requireView()).getChildAt(0)).getChildAt(0);
        // The URL carries the Latin form XTA21099071234567 of the Cyrillic input.
        assertEquals("https://vin.reports.example/report/XTA21099071234567/", shadowOf(page).getLastLoadedUrl());
        // Opening the purchase page records no purchase and sends nothing to an /ajax/pay/ path.
        // The request log serves as the failure message.
        assertFalse(AppComponentHolder.get().getPurchaseRepository().hasPurchase());
        assertTrue(server.requests().toString(), server.requests().stream().noneMatch(r -> r.contains("/ajax/pay/")));
    }

    @Test
    public void theSearchInputOutlivesLeavingTheAppAndComingBack() {
        ReportPagerFragment pager = open();
        pager.requireView().findViewById(R.id.fragment_root).findViewById(R.id.progress_bar).performClick();
        idle();
        EditText input = current().requireView().findViewById(R.id.etSearch);
        input.setText("XTA2109907");

        // Pausing and resuming the host takes the fragments through onPause and onResume, as
        // leaving the app and coming back does.
        controller.pause().resume();
        idle();

        assertEquals("XTA2109907", input.getText().toString());
    }

    @Test
    public void aReportUrlArgumentOpensThatReportOverTheListTab() {
        Bundle args = new Bundle();
        // report_url makes the pager open that report straight away.
        args.putString("report_url", "https://reports.example/VIN7/");
        ReportPagerFragment pager = open(args);

        WebView webView = (WebView) ((ReportScreenFragment) current()).webWidget.second;
        assertEquals("https://reports.example/VIN7/", shadowOf(webView).getLastLoadedUrl());
        // The pager underneath sits on item 1, the list tab, the same tab the first test selects
        // by hand.
        assertEquals(1, pager.fullWidget.viewPager.getCurrentItem());
        // The explicit route is not saved as the user's tab.
        assertFalse(host.getSharedPreferences("tab_position", 0).contains("TAB_POSITION"));
    }

    /**
     * Opens the pager with no arguments, the plain entry into the section.
     */
    private ReportPagerFragment open() {
        return open(null);
    }

    /**
     * commitNow adds the pager synchronously, then idle() runs what its creation posted. A null
     * args bundle leaves the pager without arguments.
     */
    private ReportPagerFragment open(Bundle args) {
        ReportPagerFragment pager = new ReportPagerFragment();
        pager.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), pager).commitNow();
        idle();
        return pager;
    }

    private Fragment current() {
        // Returns whatever the host manager shows in the container, which is the screen on top
        // after each navigation.
        return host.getSupportFragmentManager().findFragmentById(container.getId());
    }

    private static void idle() {
        // Runs every task due on the main looper. Robolectric's paused looper does not run them on
        // its own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        // Polls every 20 ms for up to 5000 ms, idling the main looper between checks so posted
        // results reach the views. If the condition is still false at the end, the final assert
        // fails.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String report(String vin, String deviceId) {
        return "{\"ring\":\"\",\"device_id\":\"" + deviceId + "\",\"title\":\"Lada Vesta\",\"year\":\"2019\","
                + "\"vin\":\"" + vin + "\",\"status\":1,\"createdAt\":1700000000,\"bullId\":1,"
                + "\"photoUrl\":\"https://photos.example/" + vin + ".jpg\",\"reportUrl\":\"https://reports.example/" + vin + "/\","
                + "\"carplate\":null}";
    }
}
