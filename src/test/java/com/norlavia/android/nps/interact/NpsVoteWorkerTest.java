package com.norlavia.android.nps.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.norlavia.android.survey.data.SurveyResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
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

import drom.inject.workmanager.ArchyInjectWorker;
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
import unnamed.TypeTokens;
import unnamed.WorkerComponentProvider;

/** The NPS vote job as WorkManager runs it: the worker built by the default factory from its input. */
@RunWith(RobolectricTestRunner.class)
public class NpsVoteWorkerTest {
    private StubServer server;
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "device-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(RuntimeEnvironment.getApplication())), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        Function1<ArchyInjectWorker, WorkerComponentProvider> scope =
                worker -> new WorkerComponentProvider(new Gson(), worker, () -> "ring-1", errors::add, client);
        InjectorRegistry.factories.put(TypeTokens.of(WorkerComponentProvider.class), (Function0<Object>) () -> scope);
    }

    @After
    public void tearDown() {
        InjectorRegistry.factories.remove(TypeTokens.of(WorkerComponentProvider.class));
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void savedVoteReachesTheSurveyServer() {
        ListenableWorker.Result result = runWorker(savedVote());

        assertEquals(new ListenableWorker.Result.Success(), result);
        Map<String, String> vote = server.votes().get(0);
        assertEquals("drom_numbers_search", vote.get("slug"));
        assertEquals("9", vote.get("rate"));
        assertEquals("fast search", vote.get("review"));
        assertEquals("q", vote.get("type"));
        assertEquals("ring-1", vote.get("ring"));
    }

    @Test
    public void voteSavedWhileTheServerIsDownIsSentOnRetry() throws Exception {
        Data input = savedVote();
        server.stop();

        assertEquals(new ListenableWorker.Result.Retry(), runWorker(input));

        server = startServer();
        assertEquals(new ListenableWorker.Result.Success(), runWorker(input));
        assertEquals("9", server.votes().get(0).get("rate"));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void jobWithoutSavedVoteFailsAndSendsNothing() {
        assertEquals(new ListenableWorker.Result.Failure(), runWorker(Data.EMPTY));
        assertTrue(server.votes().isEmpty());
        assertEquals(1, errors.size());
    }

    private static StubServer startServer() throws Exception {
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        return server;
    }

    private static Data savedVote() {
        SurveyResponse response = new SurveyResponse("drom_numbers_search", "9", "fast search", "q", null);
        return new Data.Builder().putString("serialized_nps_model", new Gson().toJson(response)).build();
    }

    private static ListenableWorker.Result runWorker(Data input) {
        Context context = RuntimeEnvironment.getApplication();
        WorkerFactory factory = WorkerFactory.getDefaultWorkerFactory();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, new ArrayList<>(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, factory, null, null);
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(context,
                NPSVsyoRanvnoOtoshlyuWorker.class.getName(), params);
        return ((NPSVsyoRanvnoOtoshlyuWorker) worker).doWork();
    }
}
