/*
 * Runs the analytics send worker directly against a local HTTP stub server and a real Room
 * database. It checks that stored events are posted in one request and then deleted, and that a
 * failed send keeps them and reports one error. setUp builds the sender graph by hand and
 * registers a factory in InjectorRegistry that produces a DeferredProvider over that sender,
 * reporter and scheduler; runWorker hands the worker only a context and parameters. The order is
 * fixed: launch work finishes first, then the server starts and its URL goes into the
 * numbers.server property before any client object is built. tearDown undoes each step.
 */
package com.norlavia.android.metrics.analytics.dranics.send.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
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
import unnamed.ClientHolder;
import unnamed.DeferredActionRunner;
import unnamed.DeferredProvider;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.DranicsEventsScheduler;
import unnamed.ErrorReporter;
import unnamed.EventStorage;
import unnamed.ImageRequest;
import unnamed.InjectorRegistry;
import unnamed.MultiModeDelegate;
import unnamed.PollBannerView;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ViewStateHolder2;
import unnamed.SearchFeatureHub;
import unnamed.ServiceAdapter;
import unnamed.StringSupplier;
import unnamed.TaskWrapper;
import unnamed.TokenProvider;
import unnamed.al2;

/** Stored events go to the stand-in's appLog and leave dranics.db; a failed send keeps them. */
@RunWith(RobolectricTestRunner.class)
public class SendDranicsEventsWorkerTest {
    private StubServer server;
    private Context context;
    private DranicsDatabase db;
    private SharedPreferences prefs;
    /**
     * Receives every throwable passed to the reporter; the failure test expects exactly one.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        // Set before the client objects below are created, so their requests go to this server.
        System.setProperty("numbers.server", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // The production file name is used with main-thread queries allowed, so store and count
        // can run SQL on the test thread.
        db = Room.databaseBuilder(context, DranicsDatabase.class, "dranics.db").allowMainThreadQueries().build();
        // The same preferences back the scheduler and the ViewStateHolder2, and the success test
        // reads the finished_send_tasks counter from them.
        prefs = context.getSharedPreferences("dranics", 0);

        DeviceInfo deviceInfo = new DeviceInfo();
        // The token provider below also answers "device-1", so the asserted deviceId matches
        // whichever of the two the sender sends.
        deviceInfo.deviceId = "device-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(context)), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        Gson gson = new Gson();
        SearchFeatureHub store = new SearchFeatureHub();
        store.dataSource = new EventStorage(db, 1209600000L, 10000L);
        // Errors reported during a send end up in the errors list through this lambda.
        MultiModeDelegate reporter = new MultiModeDelegate(5, (ErrorReporter) errors::add);
        PollBannerView sender = new PollBannerView(store, reporter, new ServiceAdapter(0, gson), client, gson,
                new TaskWrapper(0, new TaskWrapper(0, (StringSupplier) () -> "ring-1")),
                new DeferredActionRunner(() -> (TokenProvider) () -> "device-1", 0));
        // The worker itself runs here, so the scheduler needs no WorkManager.
        DranicsEventsScheduler scheduler = new DranicsEventsScheduler(null, null, prefs,
                false, new ViewStateHolder2(prefs), 60000L);
        // The nested lambdas make a factory that, given the worker, returns a new DeferredProvider
        // over the shared sender, reporter and scheduler.
        InjectorRegistry.factories.put(al2.a(DeferredProvider.class),
                (Function0) () -> (Function1) worker -> new DeferredProvider(sender, reporter, scheduler));
    }

    @After
    public void tearDown() {
        // Removed so a later test does not get this graph after the database has been closed.
        InjectorRegistry.factories.remove(al2.a(DeferredProvider.class));
        System.clearProperty("numbers.server");
        server.stop();
        db.close();
    }

    @Test
    public void storedEventsReachTheServerAndLeaveTheDatabase() {
        // Only the first event carries an extra JSON payload, so the assertion on it shows the
        // payload reaches the server unchanged.
        store("search", "open", "{\"plate\":\"a123bc77\"}");
        store("search", "tap", null);
        store("profile", "open", null);

        assertTrue(runWorker() instanceof ListenableWorker.Result.Success);

        List<Model.Event> events = server.events();
        assertEquals(3, events.size());
        // Index 2 is the third stored event ("profile", "open"), so its action shows the stored
        // order is kept.
        assertEquals("ring-1", events.get(0).ring);
        assertEquals("device-1", events.get(0).deviceId);
        assertEquals("open", events.get(2).action);
        assertTrue(events.get(0).json, events.get(0).json.contains("a123bc77"));
        // One appLog request carried all three.
        assertEquals(1, server.requests().size());
        // After a successful send the table is empty, so sent rows are deleted rather than marked.
        assertEquals(0, count());
        // One successful run raises the counter from its default of 0 to 1.
        assertEquals(1, prefs.getInt("finished_send_tasks", 0));
    }

    @Test
    public void eventsStayWhenTheServerCannotBeReached() {
        store("search", "open", null);
        // Stopping the server before the run makes the connection fail inside doWork.
        server.stop();

        assertTrue(runWorker() instanceof ListenableWorker.Result.Failure);

        // The single row is still stored, and exactly one error reached the reporter.
        assertEquals(1, count());
        assertEquals(1, errors.size());
    }

    private ListenableWorker.Result runWorker() {
        // Runnable::run as the executor and doWork called directly keep the work synchronous on
        // the test thread; the null slots stand where no WorkManager is involved.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new SendDranicsEventsWorker(context, params).doWork();
    }

    private void store(String category, String action, String extra) {
        // The column list must match the entity's table or the insert throws; the timestamp is the
        // current time.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO dranics_events (event_timestamp, time_zone, category, action, extra, app_version_name) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{System.currentTimeMillis(), 3, category, action, extra, "2.55.0"});
    }

    private int count() {
        // Counts rows through a raw query so the check does not depend on any DAO.
        android.database.Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT count(*) FROM dranics_events");
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }
}
