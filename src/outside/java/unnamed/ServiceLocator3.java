/*
 * Holds the dependencies for an error reporter and builds the reporter lazily. The getters rely on
 * an instance made by the second constructor, whose fields getAnalytics casts back: cache holds
 * the VersionProvider, clock the UserProvider, and storage and prefs the two Checks values. getKb
 * wraps the reporter from getAnalytics, so asking for it also builds the reporter.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.SystemClock;

import com.norlavia.android.pushclient.gms.service.GmsService;

import ru.mibevia.numbers.App;

public final class ServiceLocator3 {
    public final ContextWrapper context;
    public final Object prefs;
    public final Object tracker;
    public final Object storage;
    public final Object cache;
    public final Object clock;

    public ServiceLocator3(GmsService context, PushTokenStore prefs, PushHandler tracker, String storage, PushScheduler cachePrefs, PushLogger clock) {
        this.context = context;
        this.prefs = prefs;
        this.tracker = tracker;
        this.storage = storage;
        this.cache = cachePrefs;
        this.clock = clock;
    }

    public volatile Object cachedKb;
    public Object config;
    public volatile Object cachedAnalytics;

    public ServiceLocator3(App context, Checks prefs, ObjectTriple tracker, Checks cachePrefs, VersionProvider clock, UserProvider config, ReporterConfig configLoader) {
        this.context = context;
        this.prefs = prefs;
        this.tracker = tracker;
        this.storage = cachePrefs;
        this.cache = clock;
        this.clock = config;
        this.config = configLoader;
    }

    public ReporterWrapper getKb() {
        // Double-checked locking: the volatile field lets the unlocked first check see a finished
        // object, and the second check inside the lock stops two threads from building two
        // wrappers.
        if (cachedKb == null) {
            synchronized (this) {
                if (cachedKb == null) {
                    ErrorReporter analytics = getAnalytics();
                    cachedKb = new ReporterWrapper(analytics, 6);
                }
            }
        }
        return (ReporterWrapper) cachedKb;
    }

    public ErrorReporter getAnalytics() {
        if (cachedAnalytics == null) {
            synchronized (this) {
                if (cachedAnalytics == null) {
                    App context = (App) this.context;
                    ReporterConfig config = (ReporterConfig) this.config;
                    VersionProvider clock = (VersionProvider) this.cache;
                    // The start time is taken when the reporter is first requested, not when this
                    // locator is constructed.
                    long startTime = SystemClock.elapsedRealtime();
                    cachedAnalytics = ReporterFactory.create(context, config, new StartupInfo(context, startTime, config, clock), (ObjectTriple) tracker, (Checks) storage, (Checks) prefs, (UserProvider) this.clock);
                }
            }
        }
        return (CrashReporter) cachedAnalytics;
    }
}
