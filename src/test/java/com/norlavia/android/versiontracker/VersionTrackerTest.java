package com.norlavia.android.versiontracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.StringReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import stubserver.StubServer;
import unnamed.AppComponentHolder;

/** The App's start checks this version (2.55.0) against the update rule of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VersionTrackerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        // Read by the App's version check, so it is set before Robolectric creates the App.
        System.setProperty("numbers.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void startOpensNotSupportedScreenForAnUnsupportedVersion() throws Exception {
        rule("2.56.0", "2.57.0");
        awaitLaunchCheck();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotSupportedActivity.class.getName(), next.getComponent().getClassName());
        // The screen's own check (on resume) finds the version still unsupported and doesn't open it again.
        AppComponentHolder.get().getUpdateChecker().syncVersion();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void supportedVersionOpensNothingAndTheButtonOpensTheStorePage() throws Exception {
        // Newer version exists, but this one is still supported.
        rule("2.50.0", "2.57.0");
        awaitLaunchCheck();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        NotSupportedActivity activity = Robolectric.buildActivity(NotSupportedActivity.class).setup().get();
        activity.findViewById(R.id.update_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ru.mibevia.numbers", store.getDataString());
    }

    /** The version check the App's start enqueued, once it has run (at most 10 s). */
    private static void awaitLaunchCheck() throws Exception {
        WorkManager works = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && !works.getWorkInfosByTag(VersionSyncWorker.class.getName()).get().get(0).getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, works.getWorkInfosByTag(VersionSyncWorker.class.getName()).get().get(0).getState());
    }

    private static void rule(String minSupported, String latest) {
        server.seed(new StringReader("{\"updateRules\":{\"numbers\":{\"minSupportedVersion\":\"" + minSupported
                + "\",\"latestVersion\":\"" + latest + "\",\"updateText\":\"\"}}}"));
    }
}
