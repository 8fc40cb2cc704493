/*
 * Checks the star survey dialog end to end. setUp waits for the app's launch work, registers the
 * vote worker's factory and fetches the seeded survey into the "nps_storage" preferences. The test
 * shows the dialog for that survey's slug in a host activity and checks its title. It then taps
 * the fourth star and waits until the StubServer has a single vote with that rate. The dialog's
 * title is checked again after the vote.
 */
package com.norlavia.android.survey.ui.star.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import drom.inject.workmanager.ArchyInjectWorker;
import ru.mibevia.numbers.R;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.AppController;
import unnamed.AppHelper;
import unnamed.ClientHolder;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.HostActivity;
import unnamed.ImageRequest;
import unnamed.InjectorRegistry;
import unnamed.NpsPreferences;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ServiceAdapter;
import unnamed.TypeTokens;
import unnamed.WorkerComponentProvider;

/** The star survey: the fetched survey's title, and a tapped star reaches the survey stand-in through the vote worker. */
@RunWith(RobolectricTestRunner.class)
public class StarNpsBottomSheetDialogFragmentTest {
    private StubServer server;
    /**
     * Gathers every Throwable passed to the worker's error callback; it must be empty once the
     * vote has been sent.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Waits for the app's launch work to finish first, so it doesn't run while this setup
        // writes to the shared store.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        // The app's client builds its request URLs from this property; it is cleared again in
        // tearDown.
        System.setProperty("numbers.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // A validated network, which the job's network constraint asks for.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // A validated internet network on the active connection, so the vote job's network
        // requirement is met.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Gson gson = new Gson();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "device-1";
        // This client serves both the survey fetch below and every worker the factory builds.
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(app)), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        // A fixed ring supplier and the shared error list for each worker instance.
        Function1<ArchyInjectWorker, WorkerComponentProvider> worker =
                w -> new WorkerComponentProvider(gson, w, () -> "ring-1", errors::add, client);
        // The static registry keeps entries between tests, so tearDown removes this one.
        InjectorRegistry.factories.put(TypeTokens.of(WorkerComponentProvider.class), (Function0<Object>) () -> worker);
        // The survey comes from the stand-in through the app's fetch, into the store the app's scope reads.
        server.seed(new StringReader("{\"surveys\":[{\"slug\":\"drom_nomerogram_search\",\"type\":\"q\","
                + "\"title\":\"How was the search?\",\"negativeVoteText\":\"Bad\",\"positiveVoteText\":\"Good\"}]}"));
        // The fetch runs before the dialog exists, so the dialog can read the title as soon as its
        // view is created.
        new NpsPreferences(app.getSharedPreferences("nps_storage", Context.MODE_PRIVATE), gson).fetch(client);
    }

    @After
    public void tearDown() {
        InjectorRegistry.factories.remove(TypeTokens.of(WorkerComponentProvider.class));
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void aTappedStarIsSentAsTheVote() throws Exception {
        // HostActivity only supplies a fragment manager to show the dialog in.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        StarNpsBottomSheetDialogFragment dialog = new StarNpsBottomSheetDialogFragment();
        Bundle arguments = new Bundle();
        // The dialog finds its survey by this slug, which matches the one seeded on the server.
        arguments.putString("extra_slug_key", "drom_nomerogram_search");
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "star");
        // show() commits the fragment asynchronously; idling the main looper creates the dialog's
        // view before requireView() is called.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = dialog.requireView().findViewById(R.id.star_nps_title);
        assertEquals("How was the search?", title.getText().toString());

        // The fourth star is sent as rate "4", and after the vote the title switches to the
        // star_nps_chosen string.
        dialog.requireView().findViewById(R.id.star_nps_star_4).performClick();
        Map<String, String> vote = awaitVote();
        assertEquals("drom_nomerogram_search", vote.get("slug"));
        assertEquals("4", vote.get("rate"));
        assertEquals(activity.getString(R.string.star_nps_chosen), title.getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * Polls for up to 100 rounds of 100 ms, idling the main looper so the worker's results can be
     * delivered, and then requires exactly one vote.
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
