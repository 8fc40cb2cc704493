package com.norlavia.android.versiontracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import stubserver.StubServer;
import unnamed.AppController;
import unnamed.AppHelper;
import unnamed.ClientHolder;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.ImageRequest;
import unnamed.InjectorRegistry;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ServiceAdapter;
import unnamed.al2;

/** The update rule of the server stand-in decides whether this version (2.55.0) may run. */
@RunWith(RobolectricTestRunner.class)
public class VersionTrackerTest {
    private StubServer server;
    private Application app;
    private VersionTracker tracker;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "device-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(app)), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        tracker = new VersionTracker(app, client, "numbers", false);
    }

    @After
    public void tearDown() {
        InjectorRegistry.factories.remove(al2.a(VersionTrackerComponent.class));
        InjectorRegistry.factories.remove(al2.a(VersionSync.class));
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void workerOpensNotSupportedScreenForAnUnsupportedVersion() {
        rule("2.56.0", "2.57.0");
        // Without a registered syncer (the App registers its own) the work waits for a retry.
        InjectorRegistry.factories.remove(al2.a(VersionSync.class));
        assertTrue(runWorker() instanceof ListenableWorker.Result.Retry);
        InjectorRegistry.factories.put(al2.a(VersionSync.class), (Function0) () -> tracker);

        assertTrue(runWorker() instanceof ListenableWorker.Result.Success);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotSupportedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void supportedVersionOpensNothingAndTheButtonOpensTheStorePage() {
        // Newer version exists, but this one is still supported.
        rule("2.50.0", "2.57.0");

        tracker.syncVersion();
        assertNull(shadowOf(app).getNextStartedActivity());

        InjectorRegistry.factories.put(al2.a(VersionTrackerComponent.class),
                (Function0) () -> (VersionTrackerComponent) () -> tracker);
        NotSupportedActivity activity = Robolectric.buildActivity(NotSupportedActivity.class).setup().get();
        activity.findViewById(R.id.update_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ru.mibevia.numbers", store.getDataString());
    }

    private ListenableWorker.Result runWorker() {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new VersionSyncWorker(app, params).doWork();
    }

    private void rule(String minSupported, String latest) {
        server.seed(new StringReader("{\"updateRules\":{\"numbers\":{\"minSupportedVersion\":\"" + minSupported
                + "\",\"latestVersion\":\"" + latest + "\",\"updateText\":\"\"}}}"));
    }
}
