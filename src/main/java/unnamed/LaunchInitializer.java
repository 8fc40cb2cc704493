package unnamed;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlavia.android.pushclient.sync.interact.PushSyncWorker;
import com.norlavia.android.versiontracker.VersionSyncWorker;
import com.norlavia.android.versiontracker.VersionTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.mibevia.numbers.search.history.api.NewPhotosMethod;
import ru.mibevia.numbers.target.api.GetPollMethod;
import ru.mibevia.numbers.target.api.PollApi;
import ru.mibevia.numbers.target.api.PollResponse;
import ru.mibevia.numbers.target.data.Poll;

import ru.mibevia.numbers.App;

/**
 * The launch work App runs once the injector factories are registered: WorkManager, the image
 * library (Fresco, whose fetcher is its own: the OkHttp fetcher that IntentSource.buildConfig makes
 * needs imagepipeline-okhttp3, not among the build's libraries), the session counter, the analytics send work, the web cookies and the ring, the push registration, the version check, the notification channels, the purchase check and the remote settings request. The request runs on a
 * thread of its own (work), as network work may not run on the main thread.
 */
public final class LaunchInitializer {
    public final AnalyticsHub startupAnalyticsHub;
    public final RemoteSettings remoteSettings;
    public final UserSession userSession;
    public final VersionTracker updateChecker;
    public final StartupContext startupContext;
    public final FirstStartStorage firstStartStorage;
    public final PurchaseChecker purchaseChecker;
    public final NotificationChannels notificationChannels;
    public final Navigator navigator;
    public final ScreenRouter screenRouter;
    public final SyncManager syncManager;
    public final HistoryDao historyRepository;
    public final RemoteSettings settingsRepository;
    public final DeepLinkHandler deepLinkHandler;
    public final ResourceProvider resourceProvider;
    public final App app;
    public final AppController secondaryApiClient;
    public final SwitchingProvider provider0;

    public LaunchInitializer(AnalyticsHub startupAnalyticsHub, RemoteSettings remoteSettings, UserSession userSession, VersionTracker updateChecker,
                             StartupContext startupContext, FirstStartStorage firstStartStorage, PurchaseChecker purchaseChecker,
                             NotificationChannels notificationChannels, Navigator navigator, ScreenRouter screenRouter, SyncManager syncManager,
                             HistoryDao historyRepository, RemoteSettings settingsRepository, DeepLinkHandler deepLinkHandler,
                             ResourceProvider resourceProvider, App app, AppController secondaryApiClient, SwitchingProvider provider0) {
        this.startupAnalyticsHub = startupAnalyticsHub;
        this.remoteSettings = remoteSettings;
        this.userSession = userSession;
        this.updateChecker = updateChecker;
        this.startupContext = startupContext;
        this.firstStartStorage = firstStartStorage;
        this.purchaseChecker = purchaseChecker;
        this.notificationChannels = notificationChannels;
        this.navigator = navigator;
        this.screenRouter = screenRouter;
        this.syncManager = syncManager;
        this.historyRepository = historyRepository;
        this.settingsRepository = settingsRepository;
        this.deepLinkHandler = deepLinkHandler;
        this.resourceProvider = resourceProvider;
        this.app = app;
        this.secondaryApiClient = secondaryApiClient;
        this.provider0 = provider0;
    }

    public Thread work;

    public void run() {
        // The library's start-up provider is not in the manifest, so the app initialises WorkManager
        // for the jobs its screens and services enqueue.
        WorkManager.initialize(app, new Configuration.Builder().build());
        IntentSource.initialize(app, new HttpUrlConnectionNetworkFetcher());
        // Sessions are counted from the first screen on, and the analytics send work is watched
        // from the start.
        App.component.getLicenseManager();
        App.component.getDranicsScheduler();
        // The device's web cookies are set and the user's ring is stored before the push
        // registration reads it.
        App.component.getCookieTask().runTask();
        // The device registers for push (the same work a new token starts).
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(PushSyncWorker.class));
        // The version check: the work asks the update rule through the graph's update checker, and
        // a version no longer supported opens NotSupportedActivity.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(VersionSyncWorker.class));
        notificationChannels.create();
        purchaseChecker.check();
        work = new Thread(() -> {
            try {
                remoteSettings.fetch();
            } catch (Throwable t) {
                ErrorSink.report(t);
            }
            try {
                fetchNewPhotos();
            } catch (Throwable t) {
                ErrorSink.report(t);
            }
            fetchPoll();
            try {
                // The NPS fetch (BackgroundSyncCoroutine kind 2): each survey stored under its slug.
                new NpsPreferences(app.getSharedPreferences("nps_storage", 0), new Gson()).fetch(secondaryApiClient);
            } catch (Throwable t) {
                ErrorSink.report(t);
            }
        }, "launch");
        work.start();
    }

    /**
     * The new-photos step of the start-up task (AppStartupTask.run): the last 50 plates of the
     * history with the seconds since each was searched go to user/new_photos; a plate's count is
     * stored in history_new_photos, a count of 0 removes it. Nothing is sent with an empty history.
     */
    public void fetchNewPhotos() throws Exception {
        List<PlateTime> plateTimes = historyRepository.getFewPlateTimes(50L);
        if (plateTimes.isEmpty()) {
            return;
        }
        ArrayList<String> requests = new ArrayList<>();
        for (PlateTime plateTime : plateTimes) {
            JsonObject json = new JsonObject();
            json.addProperty("carplate", plateTime.plateData);
            json.addProperty("seconds_passed", plateTime.secondsPast);
            requests.add(json.toString());
        }
        String body = AppController.executeRequest(secondaryApiClient, new NewPhotosMethod(requests)).body;
        // data.countsNewPhotos: [{carplate, count}]
        JSONArray counts = new JSONObject(body).getJSONObject("data").getJSONArray("countsNewPhotos");
        for (int i = 0; i < counts.length(); i++) {
            JSONObject count = counts.getJSONObject(i);
            String plate = count.getString("carplate");
            if (count.getInt("count") == 0) {
                historyRepository.removeHistoryNewPhotos(plate);
            } else {
                historyRepository.putHistoryNewPhotos(plate, count.getInt("count"));
            }
        }
    }

    /**
     * The poll step of the start-up task (AppStartupTask.run): the targeted poll (v1.1/targeting)
     * is kept in the device's targetPoll preferences as "poll" and "poll_type"; the banner's state
     * starts over unless the same poll is still the current one. A failed request changes nothing.
     */
    public void fetchPoll() {
        Gson gson = new Gson();
        String deviceId = secondaryApiClient.getTokenStore().getDeviceId();
        PollBannerView bannerView = new PollBannerView(app.getSharedPreferences("targetPoll" + deviceId, 0), gson);
        try {
            HttpResult response = AppController.executeRequest(secondaryApiClient, new GetPollMethod());
            PollApi data = gson.fromJson(response.body, PollResponse.class).data;
            Poll poll = null;
            if (data != null) {
                poll = PollMapper.map(data);
            }
            // Stored banner state is kept only when the saved poll type and the current poll's id
            // both match the new poll.
            boolean samePoll = false;
            if (poll != null) {
                EnumPreference typePref = (EnumPreference) bannerView.pollTypeStore;
                if (typePref.read(typePref.key) == poll.getType()) {
                    Poll current = bannerView.getPoll();
                    samePoll = current != null && current.getId() == poll.getId();
                }
            }
            if (!samePoll) {
                bannerView.reset();
            }
            ((BooleanPref) bannerView.pollStore).write(gson.toJson(poll));
            ((EnumPreference) bannerView.pollTypeStore).write(poll != null ? poll.getType() : null);
        } catch (Exception exception) {
        }
    }
}
