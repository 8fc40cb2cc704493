/*
 * Lazily builds and caches a graph of app services from an Android Context and a module object:
 * each getter constructs its object on its first successful call and returns the stored one
 * afterwards. Getters call one another to assemble dependencies: the task wrapper needs the
 * multi-role holder, which needs the component holder, which needs the photo picker helper, the
 * resource helper and the availability check, while the app controller pulls in the message
 * sender, the HTTP client and a message queue. All construction runs under the container's own
 * monitor, and results are published through volatile fields.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

// ============================================================
// AppContainer — DI container
// ============================================================

public final class AppContainer {

    /**
     * The volatile fields are read outside the lock by the double-checked getters. Being volatile,
     * a non-null read shows a fully constructed instance.
     */
    public final Context context;
    /**
     * Caches the MultiRoleHolder from getMultiRoleHolder. Like the other caches it is typed
     * Object, so every read casts it back to the concrete type.
     */
    public volatile Object multiRole;
    /**
     * Caches the MessageSender built by getMessageSender.
     */
    public volatile Object cached;
    /**
     * Caches the NeverAvailable instance returned by getAvailabilityCheck.
     */
    public volatile Object value;
    /**
     * Caches the single PhotoPickerHelper shared by getComponentHolder and the defaults in
     * getMultiRoleHolder.
     */
    public volatile Object cache;
    /**
     * Caches the ResourceHelper used by getComponentHolder and getAnalyticsTracker.
     */
    public volatile Object shared;
    /**
     * Caches the TaskWrapper, which sits at the end of the build chain.
     */
    public volatile Object taskWrapper;
    /**
     * These three are set by the six-argument constructor. When null, getMultiRoleHolder fills
     * each with a default built on PhotoPickerHelper and stores it for reuse.
     */
    public Object errorReporter;
    public Object dispatcherSet;
    public Object photoStats;
    /**
     * getComponentHolder casts this to AppModule and getMessageSender casts it to
     * ComponentHolder3. A getter whose cast does not match the stored object throws
     * ClassCastException before it caches anything.
     */
    public final Object appModule;
    /**
     * Caches the ComponentHolder4 from getComponentHolder.
     */
    public volatile Object holder;
    /**
     * Not volatile because it is read and written only inside getComponentHolder's synchronized
     * block.
     */
    public Object stateHolder;
    /**
     * Caches the controller returned by DeviceInfo.create in getAppController.
     */
    private volatile Object appController;
    /**
     * Holds the MultiTypeDelegate wrapping the Dispatcher. It is only touched under the lock in
     * getAppController, so it is reused if the controller has to be built again.
     */
    private Object dispatcherHolder;
    /**
     * Written by getHttpClient and again by getMessageSender. Both write the same instance.
     */
    private volatile Object httpClient;
    /**
     * Built in getMessageSender from whatever photoStats holds at that moment.
     */
    private volatile Object messageQueue;
    /**
     * Stays null while the install source matches no branch, because the getter throws before
     * storing.
     */
    private volatile Object analyticsTracker;

    /**
     * errorReporter, dispatcherSet and photoStats are later cast to MultiTypeDelegate,
     * MultiModeDelegate and Logger2 in getMultiRoleHolder. They must be instances of those types
     * or null.
     */
    public AppContainer(Context context, ModuleConfig config,
                        ComponentHolder3 holder, ErrorReporter errorReporter,
                        DispatcherSet dispatcherSet, PhotoStatsStore photoStats) {
        this.context = context;
        this.appModule = holder;
        this.errorReporter = errorReporter;
        this.dispatcherSet = dispatcherSet;
        this.photoStats = photoStats;
    }

    // --- Component accessors ---

    public PhotoPickerHelper getPhotoPickerHelper() {
        if ((PhotoPickerHelper) this.cache == null) {
            // Double-checked: once the instance is built, the first read skips the lock. The
            // second read under the lock stops two threads from each constructing one.
            synchronized (this) {
                if ((PhotoPickerHelper) this.cache == null) {
                    Context ctx = context;
                    // getClass() here and in the other getters only forces an early
                    // NullPointerException on a null dependency.
                    ctx.getClass();
                    // Created once; every later caller, including the three defaults in
                    // getMultiRoleHolder, shares this one instance.
                    PhotoPickerHelper client = new PhotoPickerHelper(ctx, 0);
                    this.cache = client;
                }
            }
        }
        // The field is read again rather than a local, so a caller that skipped the lock still
        // returns the published instance.
        return (PhotoPickerHelper) this.cache;
    }

    /**
     * Declared to return the AvailabilityCheck interface, which is how getComponentHolder and
     * getAnalyticsTracker consume it.
     */
    public AvailabilityCheck getResourceHelper() {
        if ((ResourceHelper) this.shared == null) {
            synchronized (this) {
                if ((ResourceHelper) this.shared == null) {
                    Context ctx = context;
                    ctx.getClass();
                    ResourceHelper resourceHelper = new ResourceHelper(ctx);
                    this.shared = resourceHelper;
                }
            }
        }
        return (ResourceHelper) this.shared;
    }

    /**
     * Combines the component holder with three collaborators, each taken from the constructor or
     * from a default. Defaults are written back to their fields, so after this runs those fields
     * are no longer null for getAppController or getMessageSender.
     */
    public ServiceGroup getMultiRoleHolder() {
        if ((MultiRoleHolder) this.multiRole == null) {
            synchronized (this) {
                if ((MultiRoleHolder) this.multiRole == null) {
                    // The nested getters lock the same monitor. Java monitors are reentrant, so
                    // calling them while holding it does not block.
                    ComponentHolder4 componentHolder = getComponentHolder();

                    // A null reporter, as left by the two-argument constructor, gets a default
                    // wrapping PhotoPickerHelper. The default is stored so later builds reuse it.
                    MultiTypeDelegate errorHandler = (MultiTypeDelegate) errorReporter;
                    if (errorHandler == null) {
                        // Each default calls getPhotoPickerHelper, which returns the one cached
                        // helper, so all three defaults wrap the same instance.
                        PhotoPickerHelper photoPickerHelper = getPhotoPickerHelper();
                        photoPickerHelper.getClass();
                        MultiTypeDelegate wrapper = new MultiTypeDelegate(22, photoPickerHelper);
                        errorReporter = wrapper;
                        errorHandler = wrapper;
                    }

                    MultiModeDelegate resultHandler = (MultiModeDelegate) dispatcherSet;
                    if (resultHandler == null) {
                        PhotoPickerHelper photoPickerHelper = getPhotoPickerHelper();
                        photoPickerHelper.getClass();
                        MultiModeDelegate wrapper = new MultiModeDelegate(6, photoPickerHelper);
                        dispatcherSet = wrapper;
                        resultHandler = wrapper;
                    }

                    Logger2 batchProcessor = (Logger2) photoStats;
                    if (batchProcessor == null) {
                        PhotoPickerHelper photoPickerHelper = getPhotoPickerHelper();
                        photoPickerHelper.getClass();
                        Logger2 wrapper = new Logger2(photoPickerHelper);
                        photoStats = wrapper;
                        batchProcessor = wrapper;
                    }

                    componentHolder.getClass();
                    MultiRoleHolder holder = new MultiRoleHolder(componentHolder, errorHandler, resultHandler, batchProcessor, 23);
                    // Assigned only after every dependency exists, so a thread that sees a
                    // non-null multiRole without locking sees a finished holder.
                    this.multiRole = holder;
                }
            }
        }
        return (MultiRoleHolder) this.multiRole;
    }

    /**
     * Assembles the ComponentHolder4 from the module, a new AppConfigurator, a state holder and
     * the shared photo picker helper.
     */
    public ComponentHolder4 getComponentHolder() {
        if ((ComponentHolder4) this.holder == null) {
            synchronized (this) {
                if ((ComponentHolder4) this.holder == null) {
                    // The cast runs first, so a module that is not an AppModule fails here before
                    // any helper or state holder is built.
                    AppModule module = (AppModule) appModule;
                    PhotoPickerHelper helper = getPhotoPickerHelper();
                    // Built at most once and stored. Its second check comes from NeverAvailable,
                    // which always reports false.
                    StateHolder3 sttatTrannsitionFactory = (StateHolder3) stateHolder;
                    if (sttatTrannsitionFactory == null) {
                        AvailabilityCheck resourceHelper = getResourceHelper();
                        AvailabilityCheck mediaServicesClient = getAvailabilityCheck();
                        resourceHelper.getClass();
                        mediaServicesClient.getClass();
                        StateHolder3 wrapper = new StateHolder3(resourceHelper, 27, mediaServicesClient);
                        // The state holder is stored before ComponentHolder4 is constructed. If
                        // that constructor throws, a retry reuses this state holder.
                        this.stateHolder = (Object) wrapper;
                        sttatTrannsitionFactory = wrapper;
                    }
                    module.getClass();
                    helper.getClass();
                    // A new AppConfigurator is made each time this line runs, but the line runs at
                    // most once, because the result is cached.
                    ComponentHolder4 harmonyLauncher = new ComponentHolder4(module, new AppConfigurator(25), sttatTrannsitionFactory, helper);
                    this.holder = (Object) harmonyLauncher;
                }
            }
        }
        return (ComponentHolder4) this.holder;
    }

    /**
     * Has no dependencies and does not use the Context.
     */
    public AvailabilityCheck getAvailabilityCheck() {
        if ((NeverAvailable) this.value == null) {
            synchronized (this) {
                if ((NeverAvailable) this.value == null) {
                    NeverAvailable monitor = new NeverAvailable();
                    this.value = monitor;
                }
            }
        }
        return (NeverAvailable) this.value;
    }

    public AppController getAppController() {
        if ((AppController) this.appController == null) {
            synchronized (this) {
                if ((AppController) this.appController == null) {
                    Context ctx = context;
                    // Both may be null when the two-argument constructor was used. They are passed
                    // on unchanged.
                    ErrorReporter errorReporter = (ErrorReporter) this.errorReporter;
                    DispatcherSet dispatcherSet = (DispatcherSet) this.dispatcherSet;
                    // Reused across builds, so a retry after a failure in DeviceInfo.create does
                    // not build a second Dispatcher.
                    MultiTypeDelegate internalDispatcher = (MultiTypeDelegate) dispatcherHolder;
                    if (internalDispatcher == null) {
                        // The message sender, and with it the HTTP client, is built first so its
                        // client can back the Dispatcher.
                        MessageSender messageSender = getMessageSender();
                        messageSender.getClass();
                        HttpClient client = (HttpClient) messageSender.client;
                        MultiTypeDelegate lambda = new MultiTypeDelegate(12, false);
                        // target is set after construction, so the delegate is complete only once
                        // this assignment has run.
                        lambda.target = new Dispatcher(client);
                        internalDispatcher = lambda;
                        this.dispatcherHolder = (Object) lambda;
                    }
                    AppController appController = DeviceInfo.create(ctx, errorReporter, dispatcherSet, (MultiTypeDelegate) internalDispatcher);
                    this.appController = appController;
                }
            }
        }
        return (AppController) this.appController;
    }

    public MessageSender getMessageSender() {
        if ((MessageSender) this.cached == null) {
            synchronized (this) {
                if ((MessageSender) this.cached == null) {
                    // The nested lock is reentrant, and getHttpClient already stores the client it
                    // returns, so the assignment below writes the same instance back.
                    if ((HttpClient) this.httpClient == null) {
                        synchronized (this) {
                            if ((HttpClient) this.httpClient == null) {
                                HttpClient client = getHttpClient();
                                client.getClass();
                                this.httpClient = client;
                            }
                        }
                    }
                    HttpClient imageLoader = (HttpClient) this.httpClient;
                    // Cast to ComponentHolder3, the type the six-argument constructor stores.
                    ComponentHolder3 statProvider = (ComponentHolder3) appModule;
                    if ((MessageQueue) this.messageQueue == null) {
                        synchronized (this) {
                            if ((MessageQueue) this.messageQueue == null) {
                                // Call order decides this value. If getMultiRoleHolder ran first,
                                // photoStats holds its Logger2 default. Otherwise it holds the
                                // constructor argument, which is null after the two-argument
                                // constructor.
                                PhotoStatsStore forceWrap = (PhotoStatsStore) photoStats;
                                MessageQueue wrapper = new MessageQueue(forceWrap);
                                this.messageQueue = wrapper;
                            }
                        }
                    }
                    MessageQueue queue = (MessageQueue) this.messageQueue;
                    // A new IdGenerator is made here, but the repository and the sender built from
                    // it are cached, so the line runs once per successful build.
                    IdGenerator previousCompositionTracker = new IdGenerator(2);
                    imageLoader.getClass();
                    statProvider.getClass();
                    queue.getClass();
                    Repository repository = new Repository(imageLoader, queue, previousCompositionTracker, statProvider, 0);
                    MessageSender messageSender = new MessageSender(repository);
                    // Published last, after the client, the queue and the repository exist.
                    this.cached = messageSender;
                }
            }
        }
        return (MessageSender) this.cached;
    }

    public HttpClient getHttpClient() {
        if ((HttpClient) this.httpClient == null) {
            synchronized (this) {
                if ((HttpClient) this.httpClient == null) {
                    HttpClientBuilder builder = new HttpClientBuilder();
                    // The TimeUnit is only null-checked. It is not passed to the builder.
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    timeUnit.getClass();
                    Util.init();
                    // Util.init() runs before each of the three assignments. Write, read and
                    // connect timeouts all receive the same value.
                    builder.writeTimeout = 20000;
                    Util.init();
                    builder.readTimeout = 20000;
                    Util.init();
                    builder.connectTimeout = 20000;
                    HttpClient client = new HttpClient(builder);
                    this.httpClient = client;
                }
            }
        }
        return (HttpClient) this.httpClient;
    }

    /**
     * Calling this also builds the component holder, the photo picker helper, the resource helper
     * and the availability check, if they do not exist yet.
     */
    public AnalyticsTracker getAnalyticsTracker() {
        if ((AnalyticsTracker) this.analyticsTracker == null) {
            synchronized (this) {
                if ((AnalyticsTracker) this.analyticsTracker == null) {
                    Context ctx = context;
                    AvailabilityCheck resourceHelper = getResourceHelper();
                    ComponentHolder4 installSource = getComponentHolder();
                    installSource.getClass();
                    ctx.getClass();
                    resourceHelper.getClass();
                    // Chooses the implementation by install source.
                    Event resolved = installSource.resolveInstallSource();
                    Object instance;
                    // Each branch compares with equals against a fixed source constant, except the
                    // TypedEvent check, which matches by type.
                    if (resolved.equals(PlayStoreSource.PLAY_STORE)) {
                        instance = new InAppReviewManager(ctx, resourceHelper);
                    } else if (resolved.equals(VkStoreInstaller.INSTANCE)) {
                        instance = new StoreInstaller(ctx);
                    } else if (resolved.equals(HuaweiAppMarketSource.HUAWEI_APP_MARKET) || resolved instanceof TypedEvent) {
                        instance = new DeviceInfo();
                    } else {
                        // For an unmatched source this throws and nothing is cached, so every
                        // later call retries and throws again.
                        throw new NoWhenBranchMatchedException();
                    }
                    this.analyticsTracker = instance;
                }
            }
        }
        return (AnalyticsTracker) this.analyticsTracker;
    }

    /**
     * The first call triggers the multi-role holder, and with it the component holder, the photo
     * picker helper, the resource helper, the availability check and any missing defaults.
     */
    public TaskWrapper getTaskWrapper() {
        if ((TaskWrapper) this.taskWrapper == null) {
            synchronized (this) {
                if ((TaskWrapper) this.taskWrapper == null) {
                    // Builds the multi-role holder on first use, with everything it depends on.
                    ServiceGroup multiRoleHolder = getMultiRoleHolder();
                    multiRoleHolder.getClass();
                    TaskWrapper wrapper = new TaskWrapper(7, multiRoleHolder);
                    this.taskWrapper = wrapper;
                }
            }
        }
        return (TaskWrapper) this.taskWrapper;
    }

    /**
     * errorReporter, dispatcherSet and photoStats stay null here, so getMultiRoleHolder supplies
     * its own defaults.
     */
    public AppContainer(Context context, AppModule appModule) {
        this.context = context;
        // The module is stored as the AppModule that getComponentHolder expects. getMessageSender
        // also casts it to ComponentHolder3, so that getter needs it to be of that type as well.
        this.appModule = appModule;
    }
}
