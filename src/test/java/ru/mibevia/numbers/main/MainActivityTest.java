/*
 * Covers MainActivity's bottom navigation: the start section chosen by the intent, switching
 * sections with back history, and a report opened over the reports section. It also covers
 * keyboard visibility per section, scrolling to the top on reselect, and the notification
 * permission request. One StubServer serves the whole class, started in BeforeClass and stopped in
 * AfterClass. Before each test the launch work is awaited and a fallback FragmentComponents
 * factory is registered. shown() finds the visible fragment whose tag starts with section_, so
 * most assertions compare tags such as section_SEARCH.
 */
package ru.mibevia.numbers.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.StringReader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.number.profile.fragment.ui.ProfileFragment;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.SearchFragment;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import ru.mibevia.numbers.vin.nativescreen.report.ReportScreenFragment;
import stubserver.StubServer;
import kotlin.jvm.functions.Function0;
import unnamed.ABController;
import unnamed.AppComponentHolder;
import unnamed.FragmentComponents;
import unnamed.InjectorRegistry;
import unnamed.TaskFactory;
import unnamed.TypeTokens;
import unnamed.ViewComponentHolder;

import static org.robolectric.Shadows.shadowOf;

/** The main screen hosts its sections in the bottom navigation and opens the one its intent asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Before
    @SuppressWarnings("unchecked")
    public void waitForLaunchWork() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        // Until the profile part registers the profile section's scope in InjectorConfiguration,
        // the section shows an empty view.
        InjectorRegistry.factories.putIfAbsent(TypeTokens.of(FragmentComponents.class),
                (Function0<TaskFactory>) () -> (fragment, container) -> new ViewComponentHolder() {
                    // The view is created once per holder, so each getView call returns the same
                    // instance.
                    final View view = new FrameLayout(container.getContext());
                    public View getView() { return view; }
                    public ABController getController() { return null; }
                });
    }

    @Test
    public void searchFirstThenTappedSectionsAndBackReturns() {
        Bundle args = new Bundle();
        PlateData plate = new PlateData("а", "123", "вс", "77");
        // The plate mask goes in through the args bundle given to createIntent.
        args.putParcelable("extra_plate_mask", plate);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), args)).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertShown(activity, "section_SEARCH");
        assertEquals(R.id.navigation_search, navigation.getSelectedItemId());
        // The launching intent's args (the plate mask) go to the search section, which takes them into its input.
        assertEquals(plate, ((SearchFragment) shown(activity)).component.getPlateInput().getPlate());

        activity.findViewById(R.id.navigation_profile).performClick();
        // Idling the main looper lets the section transaction run before the fragment check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ProfileFragment);
        assertEquals(R.id.navigation_profile, navigation.getSelectedItemId());

        activity.findViewById(R.id.navigation_vin_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, "section_VIN_REPORT");

        // Back walks the section history in reverse (VIN report, then profile, then search), and
        // the selected tab follows each step.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof ProfileFragment);
        assertEquals(R.id.navigation_profile, navigation.getSelectedItemId());
        activity.onBackPressed();
        assertShown(activity, "section_SEARCH");
        assertEquals(R.id.navigation_search, navigation.getSelectedItemId());
        assertFalse(activity.isFinishing());
        // With search at the root, one more back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportUrlAndProfileExtrasOpenTheirSections() {
        // A report_url on the home intent selects the VIN report tab. It also puts a
        // ReportScreenFragment into section_container, with the URL in its arguments.
        Intent intent = MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())
                .putExtra("report_url", "https://reports.example/report/1/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_vin_report,
                ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        // The reports section opens that report over itself; back returns to the section.
        Fragment report = activity.getSupportFragmentManager().findFragmentById(R.id.section_container);
        assertTrue(report instanceof ReportScreenFragment);
        assertEquals("https://reports.example/report/1/", report.requireArguments().getString("report_url"));
        // Back pops the report, and idling runs the pop, leaving the reports section shown.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, "section_VIN_REPORT");

        MainActivity profile = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createProfileIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(shown(profile) instanceof ProfileFragment);
    }

    @Test
    public void thePlateKeyboardShowsWithTheSearchSectionOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View keyboard = activity.findViewById(R.id.keyboardLayout);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // No looper idle is needed between these clicks: the keyboard's visibility is already
        // updated when each click returns.
        activity.findViewById(R.id.navigation_profile).performClick();
        assertEquals(View.GONE, keyboard.getVisibility());
        activity.findViewById(R.id.navigation_vin_report).performClick();
        assertEquals(View.GONE, keyboard.getVisibility());
        activity.findViewById(R.id.navigation_search).performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        // A notification's report opens over the reports section, without the keyboard.
        MainActivity report = Robolectric.buildActivity(MainActivity.class, MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())
                .putExtra("report_url", "https://reports.example/report/1/")).setup().get();
        assertEquals(View.GONE, report.findViewById(R.id.keyboardLayout).getVisibility());
    }

    @Test
    public void reselectingTheSearchSectionScrollsItsListToTheTop() throws Exception {
        JsonArray photos = new JsonArray();
        // Fifty photos share one plate, so the search list gets enough rows to scroll.
        for (long id = 1; id <= 50; id++) {
            photos.add(PhotoSearchRepositoryTest.photo(id, "a123bc77"));
        }
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        server.seed(new StringReader(root.toString()));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = shown(activity).getView().findViewById(R.id.list);
        // Polls up to 250 times at 20 ms, about 5 seconds, until the adapter holds all 50 items.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // scrollToPosition takes effect only on the next layout pass, which layOut provides. A
        // first visible position above 0 proves the list scrolled.
        list.scrollToPosition(40);
        layOut(list);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // Tapping the search tab while it is already selected should scroll its list back to
        // position 0, which the next layout pass shows.
        activity.findViewById(R.id.navigation_search).performClick();
        layOut(list);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Uses exact 480×800 specs and bounds, so the layout manager has a fixed viewport for
     * computing visible positions.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void asksForTheNotificationPermissionOnlyWhileNotificationsAreOff() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With notifications enabled, which is the shadow's default, no permission is requested.
        // After disabling them, a newly created activity requests POST_NOTIFICATIONS.
        MainActivity enabled = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(enabled).getLastRequestedPermission());

        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity disabled = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"},
                shadowOf(disabled).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * Returns the first fragment that is added, not hidden and tagged with the section_ prefix, or
     * null if there is none.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getTag() != null && fragment.getTag().startsWith("section_")) {
                return fragment;
            }
        }
        return null;
    }

    private static void assertShown(MainActivity activity, String tag) {
        Fragment fragment = shown(activity);
        // Comparing tags keeps a missing fragment readable: the failure shows the expected tag
        // against null instead of throwing.
        assertEquals(tag, fragment == null ? null : fragment.getTag());
    }
}
