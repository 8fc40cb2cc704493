/*
 * Runs the push sync worker three times in a row against a local stub server to check device
 * registration, a token change and a channel change. setUp builds the registrar by hand:
 * identities answering "ring-1" and "device-1", one push system whose token comes from the token
 * field, the wanted channel set and a key pair for that system. It then registers a factory in
 * InjectorRegistry that builds a LazyComponentProvider for the worker, and tearDown removes it and
 * stops the server. The test changes token and wanted between runs, and its assertions expect the
 * worker to act on the changes.
 */
package com.norlavia.android.pushclient.sync.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Model;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.AppController;
import unnamed.AppHelper;
import unnamed.AppStartupToken;
import unnamed.CacheHolder;
import unnamed.CacheSession;
import unnamed.ClientHolder;
import unnamed.Container;
import unnamed.Credentials;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.ErrorHandler;
import unnamed.GalleryBridge;
import unnamed.GalleryItem;
import unnamed.ImageRequest;
import unnamed.InjectorRegistry;
import unnamed.LazyComponentProvider;
import unnamed.NpsSurveyManager;
import unnamed.PhotoStatsStore;
import unnamed.PushEndpoints;
import unnamed.PushRegistrar;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ServiceAdapter;
import unnamed.SessionStorage;
import unnamed.SessionStore;
import unnamed.TaskWrapper;
import unnamed.al2;

/** The push sync worker registers this device with its channels at the stand-in, then follows a new token. */
@RunWith(RobolectricTestRunner.class)
public class PushSyncWorkerTest {
    private StubServer server;
    private Context context;
    /** Stand-in for the token the push system (Firebase) would give. */
    private String token = "token-1";
    /**
     * Filled by the error handler given to each LazyComponentProvider; the test ends by requiring
     * it to be empty.
     */
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * A mutable copy in insertion order, so the test can add and remove channels between runs.
     */
    private final Set<String> wanted = new LinkedHashSet<>(List.of("new_report", "news"));

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "device-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(context)), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));

        // The first SessionStore answers the ring "ring-1" and the startup token answers
        // "device-1"; both appear on the registered device.
        AppHelper identities = new AppHelper(new CacheSession((SessionStore) () -> "ring-1", (SessionStore) () -> null),
                (AppStartupToken) () -> "device-1");
        // The id "gms" must match the key of the endpoint map below, since the server records the
        // second key of that pair, "live-key".
        Credentials gms = new Credentials() {
            @Override
            public String getId() {
                return "gms";
            }

            @Override
            public String getToken() {
                return token;
            }
        };
        GalleryBridge systems = new GalleryBridge(List.of(new GalleryItem(gms, () -> true)));
        // Its fields are filled in one by one; frameMap is empty and settings shares the same
        // client as the registrar.
        NpsSurveyManager migrator = new NpsSurveyManager();
        migrator.appContext = context;
        migrator.frameMap = Map.of();
        migrator.listener = new TaskWrapper(0, null);
        migrator.eventLog = systems;
        migrator.store = identities;
        migrator.clockSource = new Gson();
        migrator.settings = client;
        // Wraps the context and the migrator and is passed to the registrar as its last argument.
        PhotoStatsStore migration = new PhotoStatsStore();
        migration.first = context;
        migration.second = migrator;
        migration.third = new TaskWrapper(0, null);
        // The sync state goes to push_client_prefs, where the test later finds the new token.
        PushRegistrar registrar = new PushRegistrar(identities, new Container(wanted),
                new SessionStorage(context.getSharedPreferences("push_client_prefs", 0)), systems,
                new CacheHolder(client, Map.of("gms", new PushEndpoints("dev-key", "live-key"))), new TaskWrapper(0, null), migration);
        // Each worker gets its own LazyComponentProvider built around it, sharing the one
        // registrar and sending errors to the errors list.
        InjectorRegistry.factories.put(al2.a(LazyComponentProvider.class),
                (Function0) () -> (Function1) worker -> new LazyComponentProvider(worker, registrar, new TaskWrapper(0, null), (ErrorHandler) errors::add));
    }

    @After
    public void tearDown() {
        InjectorRegistry.factories.remove(al2.a(LazyComponentProvider.class));
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void registersWithItsChannelsFollowsANewTokenAndChangedChannels() {
        // The first run registers the device with its token, ring, key and both wanted channels.
        assertTrue(runWorker() instanceof ListenableWorker.Result.Success);

        Model.PushDevice device = server.pushDevice("device-1");
        assertEquals("token-1", device.token);
        assertEquals("ring-1", device.ring);
        assertEquals("live-key", device.authToken);
        assertEquals(Set.of("new_report", "news"), server.pushChannels("device-1"));

        token = "token-2";
        assertTrue(runWorker() instanceof ListenableWorker.Result.Success);

        // With the device already registered, a changed token leads to a replace request as the
        // last call.
        assertTrue(server.requests().toString(), server.requests().get(server.requests().size() - 1).startsWith("POST /push-notifications/replace"));
        assertEquals("token-2", server.pushDevice("device-1").token);
        assertEquals(Set.of("new_report", "news"), server.pushChannels("device-1"));
        // The new token is also stored locally under "token".
        assertEquals("token-2", context.getSharedPreferences("push_client_prefs", 0).getString("token", null));

        // Only the difference goes out: subscribe/promo, then unsubscribe/news.
        wanted.remove("news");
        wanted.add("promo");
        assertTrue(runWorker() instanceof ListenableWorker.Result.Success);

        assertEquals(Set.of("new_report", "promo"), server.pushChannels("device-1"));
        List<String> requests = server.requests();
        // The last two requests show the subscription goes out before the unsubscription.
        assertTrue(requests.get(requests.size() - 2).startsWith("POST /push-notifications/subscribe/promo"));
        assertTrue(requests.get(requests.size() - 1).startsWith("POST /push-notifications/unsubscribe/news"));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    private ListenableWorker.Result runWorker() {
        // Runnable::run keeps the work on the test thread, and doWork is called directly without
        // WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new PushSyncWorker(context, params).doWork();
    }
}
