/*
 * Application-wide dependency container that builds shared services lazily on first request and
 * caches each one in a field. The getters call each other. getMetricsTracker needs
 * getRequestQueue, getLocalStore and getSettings. getLocalStore needs getDatabase and
 * getPreferenceStore, and getDatabase needs getVersion. Volatile fields are filled with
 * double-checked locking on this, while the others use a plain null check with no lock. The JSON
 * converter and TimeFormatter are shared by getSettings and getLocalStore, and whichever getter
 * runs first creates them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.mibevia.numbers.App;

public final class AppComponents2 {
    public String versionName;
    public TimeFormatter timeFormat;
    public volatile AnalyticsCache analyticsCache;
    public DefaultScopeProvider coroutineScope;
    public ComponentHolder4 requestQueue;
    public final App app;
    public Resources resources;
    public volatile LocalStore localStore;
    public volatile SearchFeatureHub localStoreCache;
    public final ErrorReporter appConfig;
    public DranicsDatabase database;
    public ComponentTask storageA;
    public ComponentTask storageB;
    public ComponentTask storageC;
    public Container dataSource;
    public volatile ConfigHolder dispatcher;
    public volatile ActionEmitter metricsCache;
    public final ComponentProvider2 appContainer;
    public Container dataSourceHolder;
    public TrackerSettings metricsTracker;
    public volatile ServiceHolder3 appDataHolder;
    public AlbumPresenter settings;
    public JsonConverterFactory retrofitBuilder;
    public volatile LicenseManager preferenceStore;
    public volatile StateHolder3 prefsCache;
    public volatile AnalyticsCache converter;


    public AppComponents2(App app, ErrorReporter errorReporter, ComponentProvider2 componentProvider2) {
        this.app = app;
        this.appConfig = errorReporter;
        this.appContainer = componentProvider2;
    }

    /**
     * Caches a fixed version string on first call. Every call writes the same constant, so the
     * unlocked check only ever produces that value.
     */
    public final String getVersion() {
        String str = this.versionName;
        if (str != null) {
            return str;
        }
        this.versionName = "2.55.0";
        return this.versionName;
    }

    /**
     * The volatile read outside the lock skips synchronization once the tracker exists. The second
     * check inside the lock keeps two racing threads from both building it.
     */
    public final ActionEmitter getMetricsTracker() {
        if (this.metricsCache == null) {
            synchronized (this) {
                if (this.metricsCache == null) {
                    // dataSource is created only here, under the same lock. getLocalStore locks
                    // this again, which works because Java monitors are reentrant.
                    if (this.dataSource == null) {
                        ComponentHolder4 requestQueue = getRequestQueue();
                        SearchFeatureHub localStore = getLocalStore();
                        this.dataSource = new Container(requestQueue, localStore);
                    }
                    // The tracker combines the data source with the cached settings presenter, so
                    // getSettings runs here if it has not run already.
                    this.metricsCache = new ActionEmitter(this.dataSource, getSettings());
                }
            }
        }
        return this.metricsCache;
    }

    public final ComponentHolder4 getRequestQueue() {
        ComponentHolder4 cached = this.requestQueue;
        if (cached != null) {
            return cached;
        }
        ReporterTask reporterTask = new ReporterTask(this.appConfig, 3);
        // Reuses the two caches held by the ComponentHolder4 singleton when they are present, and
        // builds fresh ViewStateHolder2 instances otherwise.
        CacheStore lruCache = (CacheStore) ComponentHolder4.getInstance().second;
        CacheStore lruCache2 = (CacheStore) ComponentHolder4.getInstance().third;
        new PooledTaskRunner(new ResultChannel(15, reporterTask), new ThreadPoolExecutor(PooledTaskRunner.CORE_POOL_SIZE, PooledTaskRunner.MAX_POOL_SIZE, 60L, PooledTaskRunner.KEEP_ALIVE_UNIT, new LinkedBlockingQueue<Runnable>(), new ExecutorPolicy()));
        if (lruCache == null) {
            PrimaryCacheSource primarySource = new PrimaryCacheSource(1);
            lruCache = new ViewStateHolder2(primarySource);
        }
        if (lruCache2 == null) {
            SecondaryCacheSource secondarySource = new SecondaryCacheSource();
            lruCache2 = new ViewStateHolder2(secondarySource);
        }
        // The reporter task is shared between the result channel and the holder, so failures from
        // queued work and from the holder reach the same reporter.
        ResultChannel resultChannel = new ResultChannel(15, reporterTask);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // One worker thread with an unbounded queue, so requests run one at a time in submission
        // order.
        SerialTaskRunner serialRunner = new SerialTaskRunner(resultChannel, new ThreadPoolExecutor(1, 1, 0L, unit, queue));
        this.requestQueue = new ComponentHolder4(serialRunner, lruCache, lruCache2, reporterTask);
        return this.requestQueue;
    }

    public final AlbumPresenter getSettings() {
        AlbumPresenter cached = this.settings;
        if (cached != null) {
            return cached;
        }
        // Time preferences are read from the container owner's SharedPreferences.
        ServerTimePrefs timePrefs = new ServerTimePrefs(this.appContainer.owner.getSharedPreferences());
        // Creates the JSON converter and TimeFormatter only if getLocalStore has not created them
        // already. Both getters fill the same two fields.
        if (this.timeFormat == null) {
            if (this.retrofitBuilder == null) {
                JsonConverterFactoryBuilder builder = new JsonConverterFactoryBuilder();
                builder.enabled = false;
                this.retrofitBuilder = builder.build();
            }
            this.timeFormat = new TimeFormatter(this.retrofitBuilder, 1);
        }
        String version = getVersion();
        AlbumPresenter presenter = new AlbumPresenter();
        presenter.timePrefs = timePrefs;
        presenter.timeFormatter = this.timeFormat;
        presenter.appVersion = version;
        // Offset from UTC in milliseconds for the default time zone at this moment: the raw
        // offset, plus the DST savings only while DST is in effect. Example: a raw offset of
        // 3600000 with DST active and 3600000 savings gives 7200000.
        TimeZone tz = new GregorianCalendar().getTimeZone();
        int i = 0;
        if (tz.inDaylightTime(new Date())) {
            i = tz.getDSTSavings();
        }
        presenter.utcOffset = i + tz.getRawOffset();
        // Computed once and cached, so the offset is not recomputed if the zone or its DST state
        // changes later.
        this.settings = presenter;
        return presenter;
    }

    public final SearchFeatureHub getLocalStore() {
        if (this.localStoreCache == null) {
            synchronized (this) {
                if (this.localStoreCache == null) {
                    // Event storage sits on the lazily built database, so the first call here may
                    // also create the database.
                    EventStorage eventStorage = new EventStorage(getDatabase(), 1209600000L, 10000L);
                    ResultChannel errorChannel = new ResultChannel(this.appConfig);
                    if (this.retrofitBuilder == null) {
                        JsonConverterFactoryBuilder builder = new JsonConverterFactoryBuilder();
                        builder.enabled = false;
                        this.retrofitBuilder = builder.build();
                    }
                    // Resources are read from the App once and cached. getClass() throws
                    // NullPointerException if they are null.
                    if (this.resources == null) {
                        Resources resources = this.app.getResources();
                        resources.getClass();
                        this.resources = resources;
                    }
                    PlateHelper plateHelper = new PlateHelper();
                    AppHelper handler = new AppHelper(this.retrofitBuilder, this.resources, plateHelper);
                    LicenseManager licenseManager = getPreferenceStore();
                    // The nested lock on this is the one already held, so it cannot deadlock.
                    // prefsCache wraps the container's SharedPreferences.
                    if (this.prefsCache == null) {
                        synchronized (this) {
                            if (this.prefsCache == null) {
                                this.prefsCache = new StateHolder3((SharedPreferences) this.appContainer.getPreferences(), 17);
                            }
                        }
                    }
                    // Same lazy creation as in getSettings, so the local store and the settings
                    // presenter end up sharing one TimeFormatter.
                    if (this.timeFormat == null) {
                        if (this.retrofitBuilder == null) {
                            JsonConverterFactoryBuilder builder = new JsonConverterFactoryBuilder();
                            builder.enabled = false;
                            this.retrofitBuilder = builder.build();
                        }
                        this.timeFormat = new TimeFormatter(this.retrofitBuilder, 1);
                    }
                    this.localStoreCache = new SearchFeatureHub(eventStorage, errorChannel, handler, licenseManager, this.prefsCache, this.timeFormat);
                }
            }
        }
        return this.localStoreCache;
    }

    /**
     * Double-checked locking on this. The license manager gets the App and the container's
     * SharedPreferences, and getClass() rejects null preferences.
     */
    public final LicenseManager getPreferenceStore() {
        if (this.preferenceStore == null) {
            synchronized (this) {
                if (this.preferenceStore == null) {
                    App application = this.app;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.appContainer.getPreferences();
                    sharedPreferences.getClass();
                    this.preferenceStore = new LicenseManager(application, sharedPreferences);
                }
            }
        }
        return this.preferenceStore;
    }

    /**
     * The database field itself is checked without a lock. storageB, used to build one of the
     * migrations, is created under double-checked locking.
     */
    public final DranicsDatabase getDatabase() {
        DranicsDatabase database = this.database;
        if (database != null) {
            return database;
        }
        App application = this.app;
        if (this.storageB == null) {
            synchronized (this) {
                if (this.storageB == null) {
                    this.storageB = new ComponentTask(this, 0);
                }
            }
        }
        ComponentTask storageFactory = this.storageB;
        String version = getVersion();
        storageFactory.getClass();
        // Six migrations: five VersionMigration entries and one CallbackMigration that wraps a
        // task built from storageB and the version string.
        DbMigration[] migrations = {new VersionMigration(1, 2, 19), new VersionMigration(2, 3, 23), new CallbackMigration(new LambdaTask(storageFactory, 4, version)), new VersionMigration(4, 5, 26), new VersionMigration(5, 6, 27), new VersionMigration(6, 7, 28)};
        DatabaseBuilder builder = InjectorHolder.newBuilder(application, DranicsDatabase.class, "dranics.db");
        // copyOf with length 6 passes every entry, so a new migration also needs this length
        // raised.
        builder.addMigrations(Arrays.copyOf(migrations, 6));
        this.database = (DranicsDatabase) builder.build();
        return this.database;
    }

    /**
     * Caches a DefaultScopeProvider whose context merges the job returned just below with
     * MainDispatcherHolder.dispatcher.
     */
    public final SchedulerProvider getCoroutineScope() {
        DefaultScopeProvider cached = this.coroutineScope;
        if (cached != null) {
            return cached;
        }
        SupervisorHandle job = m51.b();
        TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        t20 coroutineContext = ContextMerger.merge(job, MainDispatcherHolder.dispatcher);
        this.coroutineScope = new DefaultScopeProvider(coroutineContext);
        return this.coroutineScope;
    }
}
