/*
 * Checks the NPS screen end to end. setUp registers two factories in the static InjectorRegistry:
 * one builds the vote worker's provider, and one builds the screen's ProfileInteractor. It then
 * loads the seeded survey through NpsPreferences.fetch before the activity starts. The test opens
 * the screen for that survey, checks that each score picks its review hint, and submits a score
 * with a review. It then waits until the StubServer has recorded the vote and checks that vote's
 * fields. Both factories and the server URL property are reset in tearDown so later tests start
 * clean.
 */
package com.norlavia.android.survey.ui.nps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import drom.inject.workmanager.ArchyInjectWorker;
import ru.mibevia.numbers.R;
import stubserver.StubServer;
import unnamed.AppController;
import unnamed.AppHelper;
import unnamed.ClientHolder;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.ImageRequest;
import unnamed.InjectorRegistry;
import unnamed.NpsPreferences;
import unnamed.ParentFragment;
import unnamed.ProfileInteractor;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ResponseRepository;
import unnamed.ServiceAdapter;
import unnamed.TypeTokens;
import unnamed.WorkerComponentProvider;

/** The NPS screen: a score and a review sent from it reach the survey stand-in through the vote worker. */
@RunWith(RobolectricTestRunner.class)
public class NpsActivityTest {
    private StubServer server;
    /**
     * Collects every Throwable handed to the worker's and the screen's error callbacks; the test
     * prints it as the message when it asserts the list is empty.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; its base URL goes into the property the app's client
        // reads, and tearDown clears it.
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // A validated network, which the job's network constraint asks for.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Applies the capabilities to the active network, so a job that needs a connected network
        // may run.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager is the one the App initialised at its start.
        Gson gson = new Gson();
        // The worker and the survey fetch share this one client, so both reach the same server
        // with device id "device-1".
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "device-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(app)), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        // Each ArchyInjectWorker gets its own provider with a fixed ring supplier, which is why
        // the vote's ring is expected to be "ring-1".
        Function1<ArchyInjectWorker, WorkerComponentProvider> worker =
                w -> new WorkerComponentProvider(gson, w, () -> "ring-1", errors::add, client);
        // The registry stores a Function0 that returns the factory, hence the cast; the map is
        // static, so tearDown removes the entry.
        InjectorRegistry.factories.put(TypeTokens.of(WorkerComponentProvider.class), (Function0<Object>) () -> worker);
        // The survey comes from the stand-in through the app's fetch (api/widget).
        server.seed(new StringReader("{\"surveys\":[{\"slug\":\"drom_nomerogram_search\",\"type\":\"q\","
                + "\"title\":\"Would you recommend us?\",\"negativeVoteText\":\"Unlikely\",\"positiveVoteText\":\"Very likely\","
                + "\"reviewNeutralText\":\"What can we improve?\",\"reviewNegativeText\":\"What went wrong?\"}]}"));
        // The survey is fetched into the "nps" preferences before the activity exists, so the
        // title is already there when setup() builds the screen.
        NpsPreferences surveys = new NpsPreferences(app.getSharedPreferences("nps", Context.MODE_PRIVATE), gson);
        surveys.fetch(client);
        // The screen's interactor reads from the same store the fetch filled; the test later casts
        // activity.scope to it to reach the score views.
        Function1<ParentFragment, ProfileInteractor> screen = host -> new ProfileInteractor(host,
                surveys, new ResponseRepository(host, gson), errors::add);
        InjectorRegistry.factories.put(TypeTokens.of(ProfileInteractor.class), (Function0<Object>) () -> screen);
    }

    @After
    public void tearDown() {
        // Both registry entries are removed before the server stops, so no later test builds these
        // objects around a dead client.
        InjectorRegistry.factories.remove(TypeTokens.of(ProfileInteractor.class));
        InjectorRegistry.factories.remove(TypeTokens.of(WorkerComponentProvider.class));
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void scoreAndReviewReachTheSurveyServer() throws Exception {
        // The slug selects the seeded survey, the info JSON is expected back unchanged in the
        // vote, and sending on close is turned off.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NpsActivity.class)
                .putExtra("extra_slug_key", "drom_nomerogram_search")
                .putExtra("extra_info", "{\"HiddenBulletinUserGroupId\":3}")
                .putExtra("extra_is_on_close_send_enabled", false);
        // setup() runs create, start and resume, so the views are bound when the title is checked.
        ActivityController<NpsActivity> controller = Robolectric.buildActivity(NpsActivity.class, intent).setup();
        NpsActivity activity = controller.get();
        assertEquals("Would you recommend us?", ((TextView) activity.findViewById(R.id.nps_title)).getText().toString());

        EditText review = activity.findViewById(R.id.nps_edit_text);
        ((ProfileInteractor) activity.scope).viewHolder.scoreViews[3].performClick();
        assertEquals("What went wrong?", review.getHint().toString());
        // No positive hint was given: the neutral one stands in.
        ((ProfileInteractor) activity.scope).viewHolder.scoreViews[10].performClick();
        assertEquals("What can we improve?", review.getHint().toString());
        ((ProfileInteractor) activity.scope).viewHolder.scoreViews[3].performClick();
        review.setText("slow search");
        // The submit action shows on the toolbar.
        activity.findViewById(R.id.submit).performClick();

        // Submitting closes the screen at once; the vote itself goes out later, through the
        // worker.
        assertTrue(activity.isFinishing());
        Map<String, String> vote = awaitVote();
        assertEquals("drom_nomerogram_search", vote.get("slug"));
        // The last tapped score was 3, after the tap on 10, so the vote carries the final choice
        // and not the first one.
        assertEquals("3", vote.get("rate"));
        assertEquals("slow search", vote.get("review"));
        assertEquals("{\"HiddenBulletinUserGroupId\":3}", vote.get("info"));
        assertEquals("ring-1", vote.get("ring"));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * Idles the main looper and sleeps 100 ms, up to 100 times (about 10 s), until the server
     * holds a vote. Then it requires exactly one vote, so a repeated send also fails.
     */
    private Map<String, String> awaitVote() throws InterruptedException {
        for (int i = 0; i < 100 && server.votes().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(1, server.votes().size());
        return server.votes().get(0);
    }
}
