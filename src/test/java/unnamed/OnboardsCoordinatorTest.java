package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.StringReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;
import stubserver.StubServer;

/** The main screen's onboarding shows at most one thing per session, the first rule that holds. */
@RunWith(RobolectricTestRunner.class)
public class OnboardsCoordinatorTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.seed(new StringReader("{\"settings\":{\"onboard_rating_enabled\":\"true\",\"onboard_rating_sessions\":\"3\","
                + "\"AndroidUploadOnboarding\":\"crash\",\"AndroidUploadOnboardingSessions\":\"1\",\"AndroidReportsOnboardingSessions\":\"1\"}}"));
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void oneOnboardingPerSessionFirstRuleThatHolds() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        setSession(2);

        // Session 2: the rating prompt is not due before session 3, so the add-photo hint shows.
        Dialog photoHint = startAndTakeDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tooltip_add_photo_title),
                ((TextView) photoHint.findViewById(R.id.tooltip_title)).getText().toString());

        // The same session again: nothing more.
        assertSame(photoHint, startAndTakeDialog());

        // A later session: the rating prompt is due and comes before the reports hint.
        setSession(10);
        Dialog rating = startAndTakeDialog();
        assertNotSame(photoHint, rating);
        assertTrue(rating instanceof AlertDialog);

        // "Rate": Google Play's in-app review refuses here (no Play Store), so the store page opens;
        // the prompt is not asked again.
        ((AlertDialog) rating).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        assertTrue(App.component.getRatingStep().isDone());
    }

    private static void setSession(int session) {
        RuntimeEnvironment.getApplication().getSharedPreferences("dranics", Context.MODE_PRIVATE).edit()
                .putInt("session_controller_session_number", session).commit();
    }

    private MainActivity activity;

    private Dialog startAndTakeDialog() {
        activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
