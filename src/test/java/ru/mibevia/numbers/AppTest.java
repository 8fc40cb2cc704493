package ru.mibevia.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.io.StringReader;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.send.core.SendDranicsEventsWorker;
import com.norlavia.android.pushclient.gms.service.GmsService;

import stubserver.Model;
import stubserver.StubServer;
import unnamed.AnalyticsEvent;
import unnamed.AnimationSpeed;
import unnamed.AppComponent3;
import unnamed.AppComponentHolder;
import unnamed.CachedPhotoEntry;
import unnamed.Credentials;
import unnamed.HistoryDao;
import unnamed.InjectorRegistry;
import unnamed.NewReportMessageHandler;
import unnamed.PhotoServiceController;
import unnamed.al2;

/** The program's start: App from the manifest migrates, builds its graph, registers and runs its start-up requests. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.seed(new StringReader("{\"settings\":{\"SearchBanner\":\"on\",\"searchbanner\":\"off\",\"uploadLimit\":\"5\"},"
                + "\"surveys\":[{\"slug\":\"drom_nomerogram_search\",\"type\":\"q\",\"title\":\"Rate the search\"}],"
                + "\"poll\":{\"polltype\":1,\"poll\":{\"id\":3,\"message\":\"m\",\"pollname\":\"Check the car\",\"link\":\"https://l\"}},"
                + "\"photos\":[{\"id\":1,\"created_at\":4102444800,\"carplates\":[\"a123bc77\"]}]}"));
        server.start();
        // Read by the request path, so it must be set before Robolectric creates the App.
        System.setProperty("numbers.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void freshInstallMigratesRegistersAndStoresTheRemoteSettings() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(32, app.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE).getInt("versionCode", 0));
        assertTrue(InjectorRegistry.factories.containsKey(al2.a(PhotoServiceController.class)));
        // Requests carry the device id the early initializer keeps in the device preferences.
        assertEquals(app.getSharedPreferences("device", 0).getString("android_new_device_id", null),
                AppComponentHolder.get().getApiClient().getTokenStore().getDeviceId());

        // Once the launch work (the settings request) is over.
        AppComponentHolder.get().launchInitializer.work.join();
        SharedPreferences settings = app.getSharedPreferences("growthbook_response", Context.MODE_PRIVATE);
        // Keys that differ only in case are one setting.
        assertEquals(2, settings.getAll().size());
        assertEquals("5", settings.getString("uploadLimit", null));
        assertEquals("5", AppComponentHolder.get().getRemoteSettings().getRemoteFlags().getString("UPLOADLIMIT"));
        // A later launch asks again with the time the first one stored.
        AppComponentHolder.get().getRemoteSettings().fetch();
        // The NPS surveys the launch work fetched, each under its slug.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/widget")));
        assertTrue(app.getSharedPreferences("nps_storage", 0).getString("drom_nomerogram_search", "").contains("Rate the search"));
        // The targeted poll (version 1 of the targeting data), kept per device: a poll with a link is a link poll.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /v1.1/targeting?version=1")));
        SharedPreferences poll = app.getSharedPreferences("targetPoll" + AppComponentHolder.get().getDeviceInfo().getDeviceId(), 0);
        assertEquals("TARGET", poll.getString("poll_type", null));
        assertTrue(poll.getString("poll", "").contains("Check the car"));
    }

    @Test
    public void historyPlatesGetTheirNewPhotoCounts() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        HistoryDao history = AppComponentHolder.get().getHistoryRepository();
        history.addHistoryTime("a123bc77");
        history.addHistoryTime("b456cd99");
        AppComponentHolder.get().launchInitializer.fetchNewPhotos();

        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /v1.1/user/new_photos")));
        List<CachedPhotoEntry> counts = history.getPhotoPlateNearDates(50);
        // A plate with no new photos gets no count.
        assertEquals(1, counts.size());
        assertEquals("a123bc77", counts.get(0).plateData);
        assertEquals(1, counts.get(0).count);
    }

    @Test
    public void olderStoredVersionRunsOnlyTheNewerMigrations() {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        SharedPreferences prefs = base.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
        prefs.edit().putInt("versionCode", 18).putString("prefKey", "not a history").commit();
        base.getSharedPreferences("app_preferences", 0).edit().putString("android_new_device_id", "old-device").commit();
        base.getSharedPreferences("device", 0).edit().clear().commit();

        App app = new App();
        app.attachBaseContext(base);

        assertEquals(32, prefs.getInt("versionCode", 0));
        // Version 27 moved the old device id, and the new graph's requests carry it.
        assertEquals("old-device", AppComponentHolder.get().getDeviceInfo().getDeviceId());
        // The history steps (4, 10, 18) are not newer and left the stored history as it was.
        assertEquals("not a history", prefs.getString("prefKey", null));
        assertFalse(app == RuntimeEnvironment.getApplication());

        // Stored 32: no migration runs, so the old device id stays where it was.
        base.getSharedPreferences("app_preferences", 0).edit().putString("android_new_device_id", "older-device").commit();
        base.getSharedPreferences("device", 0).edit().clear().commit();
        new App().attachBaseContext(base);
        assertFalse(base.getSharedPreferences("device", 0).getString("android_new_device_id", "").equals("older-device"));
        assertEquals("not a history", prefs.getString("prefKey", null));
    }

    @Test
    public void trackedEventsReachTheAnalyticsHostAndTheDeviceRegistersForPush() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponent3 component = AppComponentHolder.get();
        component.launchInitializer.work.join();
        // An event kept past the store's 14 days is dropped before the first tracked one is stored.
        Executors.newSingleThreadExecutor().submit(() -> component.getEventStorage().insert(new DranicsEventEntity(
                System.currentTimeMillis() - 1209601000L, 0, null, "old", "old", null, null, null, null, "1"))).get();

        // A server-time offset kept in the Dranics preferences goes with the event (in seconds).
        app.getSharedPreferences("dranics", 0).edit().putLong("server_time_offset", 4500L).commit();
        component.dispatcher().dispatch(new AnalyticsEvent(R.string.analytics_category_gallery, R.string.analytics_action_open_photo,
                R.string.analytics_label_saved_image, null, null, null, null, null, null, AnimationSpeed.IMMEDIATE));
        // Stored, and its send work queued until the network is there; here the work runs in place.
        component.getEventQueue().submit(() -> { }).get();
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("send_dranics_events_work").get();
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
        assertTrue(works.get(0).getTags().contains("IMMEDIATE"));
        SendDranicsEventsWorker worker = new SendDranicsEventsWorker(app, new WorkerParameters(works.get(0).getId(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null));
        // Room refuses the main thread.
        assertTrue(Executors.newSingleThreadExecutor().submit(worker::doWork).get() instanceof ListenableWorker.Result.Success);
        assertEquals(1, server.events().size());
        Model.Event event = server.events().get(0);
        assertEquals(app.getString(R.string.analytics_action_open_photo), event.action);
        assertEquals(component.getDeviceInfo().getDeviceId(), event.deviceId);
        assertTrue(event.json, event.json.contains("\"timeOffset\":4,"));

        // The launch's push sync found no ring; one is stored (as the cookie task would), then the push
        // system (a stand-in: Firebase gives no token under Robolectric) hands a new token.
        app.getSharedPreferences("push_client_prefs", 0).edit().putString("ring", "ring-1").commit();
        component.pushSystem = new Credentials() {
            @Override
            public String getId() {
                return "gms";
            }

            @Override
            public String getToken() {
                return "token-1";
            }
        };
        Robolectric.buildService(GmsService.class).create().get().onNewToken("token-1");
        ShadowLooper.idleMainLooper();
        Model.PushDevice device = await(() -> server.pushDevice(component.getDeviceInfo().getDeviceId()));
        assertEquals("token-1", device.token);
        assertEquals("ring-1", device.ring);
        assertEquals(Set.of(NewReportMessageHandler.CHANNEL_ID), server.pushChannels(component.getDeviceInfo().getDeviceId()));
    }

    @Test
    public void startSetsTheDeviceCookiesAndStoresTheRingOfTheRingCookie() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponent3 component = AppComponentHolder.get();
        CookieManager cookies = CookieManager.getInstance();
        assertTrue(cookies.getCookie("https://autosite.example").contains("device_id=" + component.getDeviceInfo().getDeviceId()));
        assertTrue(cookies.getCookie("https://platephotos.example").contains("smartbanner-installed=true"));
        // No ring cookie at this start: nothing is stored.
        SharedPreferences push = app.getSharedPreferences("push_client_prefs", 0);
        assertEquals(null, push.getString("ring", null));

        // A portal page has since left its ring cookie; the next start stores it for the push registration.
        cookies.setCookie("https://portal.example", "ring=ring-7");
        component.getCookieTask().runTask();
        assertEquals("ring-7", push.getString("ring", null));
    }

    /** The background work's result, once there (at most 10 s). */
    private static <T> T await(Callable<T> result) throws Exception {
        for (int i = 0; i < 100; i++) {
            T value = result.call();
            if (value != null) {
                return value;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        throw new AssertionError("not there");
    }
}
