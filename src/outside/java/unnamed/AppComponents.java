/*
 * Holds ten dependencies passed in at construction as final fields, plus mutable fields that start
 * null and are not assigned in this class. getSettings is the only lazy member: it creates one
 * Consumer on first use and returns that same instance afterwards.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AppComponents {
    public final ComponentHolder4 executor;
    public final ErrorReporter repository;
    public final ComponentProvider2 clock;
    public final MultiTypeDelegate timer;
    public final AppConfig sessionStore;
    public final SharedPreferences preferences;
    public final DispatcherSet cache;
    public final ComponentHolder4 dispatcher;
    public final OnboardingConfig requests;
    public final TaskWrapper logger;
    public Consumer cachedSettings;
    public QueueDispatcher primaryDispatch;
    public QueueDispatcher secondaryDispatch;
    public AppConfig session;
    public DispatcherSet photoCache;
    public PlateSearchPresenter tracker;
    public DispatchLambda bridge;
    public MultiTypeDelegate cropper;
    public ComponentHolder4 uploadQueue;
    public ComponentHolder4 retryQueue;
    public ErrorReporter localStore;

    /**
     * No argument is null-checked, so nulls are stored as given.
     */
    public AppComponents(ComponentHolder4 executor, ErrorReporter repository, ComponentProvider2 clock, MultiTypeDelegate timer, AnalyticsDispatcher sessionStore, SharedPreferences preferences, DispatcherSet cache, ComponentHolder4 dispatcher, OnboardingConfig requests, TaskWrapper logger) {
        this.executor = executor;
        this.repository = repository;
        this.clock = clock;
        this.timer = timer;
        this.sessionStore = sessionStore;
        this.preferences = preferences;
        this.cache = cache;
        this.dispatcher = dispatcher;
        this.requests = requests;
        this.logger = logger;
    }

    /**
     * The first call stores the new Consumer in cachedSettings, and later calls return it, so
     * callers share one instance.
     */
    public final Consumer getSettings() {
        Consumer consumer = this.cachedSettings;
        if (consumer != null) {
            return consumer;
        }
        return this.cachedSettings = new Consumer(28);
    }
}
