/*
 * Builds the NPS vote worker through WorkManager's default factory from serialized input and runs
 * doWork synchronously against a local stub server. It checks three outcomes: a stored vote is
 * posted with its fields and the stored ring; a send while the server is down asks for a retry,
 * and the same input then succeeds; and missing input fails without any request. Every server
 * start publishes its base URL as numbers.server, so the restart in the retry test points later
 * requests at the new server.
 */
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
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.AppComponentHolder;

/** The NPS vote job as WorkManager runs it: the worker built by the default factory from its input. */
@RunWith(RobolectricTestRunner.class)
public class NpsVoteWorkerTest {
    /**
     * Replaced in the retry test, so tearDown stops whichever server is current.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        server = startServer();
        // commit writes synchronously, so the ring is stored before any worker reads it; the vote
        // must carry this "ring-1".
        RuntimeEnvironment.getApplication().getSharedPreferences("push_client_prefs", 0).edit().putString("ring", "ring-1").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void savedVoteReachesTheSurveyServer() {
        ListenableWorker.Result result = runWorker(savedVote());

        // Compared by equality: a Success with no output data equals a new Success().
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
        // Stopped after the input is built, so only the send fails, not the serialization.
        server.stop();

        assertEquals(new ListenableWorker.Result.Retry(), runWorker(input));

        // The same Data is run again against a fresh server, as WorkManager would retry with
        // unchanged input.
        server = startServer();
        assertEquals(new ListenableWorker.Result.Success(), runWorker(input));
        assertEquals("9", server.votes().get(0).get("rate"));
    }

    @Test
    public void jobWithoutSavedVoteFailsAndSendsNothing() {
        // Data.EMPTY has no serialized_nps_model entry, so the worker fails before any request.
        assertEquals(new ListenableWorker.Result.Failure(), runWorker(Data.EMPTY));
        assertTrue(server.votes().isEmpty());
    }

    private static StubServer startServer() throws Exception {
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        return server;
    }

    private static Data savedVote() {
        // The fields map to slug "drom_numbers_search", rate "9", review "fast search" and type
        // "q", as asserted on the server side.
        SurveyResponse response = new SurveyResponse("drom_numbers_search", "9", "fast search", "q", null);
        return new Data.Builder().putString("serialized_nps_model", new Gson().toJson(response)).build();
    }

    private static ListenableWorker.Result runWorker(Data input) {
        Context context = RuntimeEnvironment.getApplication();
        WorkerFactory factory = WorkerFactory.getDefaultWorkerFactory();
        // The factory is also passed in the parameters, and Runnable::run keeps any executor work
        // on the test thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, new ArrayList<>(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, factory, null, null);
        // The default fallback creates the worker by reflection from its class name, as
        // WorkManager does when no custom factory claims it.
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(context,
                NPSVsyoRanvnoOtoshlyuWorker.class.getName(), params);
        return ((NPSVsyoRanvnoOtoshlyuWorker) worker).doWork();
    }
}
