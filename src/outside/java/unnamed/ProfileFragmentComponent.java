/*
 * Per-fragment object graph for the profile screen: the constructor stores thirty dependencies
 * handed in from outside, and most getters build their object on the first call, store it in a
 * field and return that field afterwards. Getters chain through one another: getDataSource pulls
 * getDataStore, getLocationSource pulls getLocationProvider and then getApiClient, and
 * getLayoutManager pulls getContext and getFragment. getStartup and getInflatedView guard volatile
 * fields with double-checked locking on this, while the other caches take no lock. getStartup
 * creates twenty FragmentComponentProvider instances, each holding this component and its own
 * index, and hands them to ProviderSets.of as one bundle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norlavia.android.archy.ArchyFragment;

import ru.mibevia.numbers.core.ui.NoScrollToFocusGridLayoutManager;

public final class ProfileFragmentComponent implements ViewProvider2 {
    /**
     * getFragment fills this from the final fragment field, so once set it is the same object as
     * fragment.
     */
    public ArchyFragment cachedFragment;
    public volatile FeedSession feedSession;
    public SearchDataSource dataSource;
    public ComponentHolder3 componentHolder;
    /**
     * The twenty fields component0 to component19 are assigned in this class only inside
     * getStartup, each to a FragmentComponentProvider built from this and the matching index.
     */
    public FragmentComponentProvider component4;
    public FragmentComponentProvider component6;
    public FragmentComponentProvider component5;
    public FragmentComponentProvider component3;
    public FragmentComponentProvider component2;
    public FragmentComponentProvider component19;
    public FragmentComponentProvider component17;
    public FragmentComponentProvider component15;
    public FragmentComponentProvider component1;
    public FragmentComponentProvider component14;
    public FragmentComponentProvider component7;
    public Context context;
    public FragmentComponentProvider component9;
    public volatile ViewObserver viewObserver;
    public FragmentComponentProvider component11;
    /**
     * Flow cached by getDataStore; getCache keeps the result of its own separate createDefaultFlow
     * call in baseTask2.
     */
    public BaseTask baseTask;
    public FragmentComponentProvider component16;
    /**
     * Cached by getApiClient from the component host after initialize has run on it.
     */
    public DialogState dialogState;
    public FragmentComponentProvider component10;
    public volatile CoroutineScopeHolder coroutineScopeHolder;
    public FragmentComponentProvider component8;
    public volatile LocalCache localCache;
    public FragmentComponentProvider component13;
    public ComponentHolder3 componentHolder2;
    public FragmentComponentProvider component12;
    public volatile StreamSubject streamSubject;
    public FragmentComponentProvider component18;
    public volatile ResponseHandler responseHandler;
    public FragmentComponentProvider component0;
    public volatile RecyclerAdapter recyclerAdapter;
    public ScrollState scrollState;
    /**
     * Bundle returned by getStartup; because it is volatile, a thread that sees it non-null
     * outside the lock also sees every write made before it was assigned.
     */
    public volatile AppStartup appStartup;
    public ProviderHolder cachedProviderHolder;
    public volatile ReviewPresenter reviewPresenter;
    public SearchDataSource searchDataSource;
    public Dispatcher dispatcher;
    public IntentLauncher2 intentLauncher;
    public volatile GamificationInfoObserver gamificationInfoObserver;
    public volatile PhotoSelectController photoSelectController;
    public volatile ListPresenter listPresenter;
    public volatile LifecycleCleaner lifecycleCleaner;
    public volatile LifecycleResumeObserver lifecycleResumeObserver;
    public volatile UploadLifecycleObserver uploadLifecycleObserver;
    public BaseTask baseTask2;
    public volatile LikeController likeController;
    public volatile PlateHelper plateHelper;
    public LayoutState layoutState;
    public volatile HandleState handleState;
    public ComponentHolder3 searchAdapter;
    public volatile MapSelection mapSelection;
    public volatile PhotosListObserver photosListObserver;
    public SearchFeatureHub profileViewModel;
    /**
     * Root view from getInflatedView; volatile for the same unlocked first check that appStartup
     * relies on.
     */
    public volatile View rootView;
    /**
     * Set only by getLocationSource, to the value getLocationProvider caches in locationProvider2,
     * so once both are set they point to one object.
     */
    public LocationProvider locationProvider;
    public LocationProvider locationProvider2;
    public volatile ViewerEventController viewerEventController;
    public NoScrollToFocusGridLayoutManager layoutManager;
    public final ArchyFragment fragment;
    public final ViewGroup container;
    public final ComponentHolder4 storageHolder;
    public final MultiRoleHolder multiRoleHolder;
    public final PhotoSearchRepository photoSearchRepository;
    public final ErrorReporter errorReporter;
    public final Analytics analytics;
    public final DeviceInfo deviceInfo;
    public final SessionHolder sessionHolder;
    public final ImageDecoder imageDecoder;
    public final Clock clock;
    public final CryptoHelper cryptoHelper;
    public final ServiceAdapter serviceAdapter;
    public final PlateRepository plateRepository;
    public final ViewStateHolder2 viewStateHolder;
    public final ReportRepository reportRepository;
    public final ProviderHolder providerHolder;
    public final ComponentHolder4 storageHolder2;
    public final PhotoStatsStore photoStatsStore;
    public final PlateResultView plateResultView;
    public final StateHolder3 stateHolder;
    public final ReportRepository reportRepository2;
    public final HolderAdapter holderAdapter;
    public final JobKey key;
    public final ComponentHolder4 storageHolder3;
    public final ComponentHolder4 storageHolder4;
    public final PhotoFetchListener photoFetchListener;
    public final LicenseManager licenseManager;
    public final SharedPreferences preferences;
    public final MultiRoleHolder multiRoleHolder2;

    /**
     * Stores every argument as is, with no null checks. Same-typed arguments (four
     * ComponentHolder4, two MultiRoleHolder, two ReportRepository) are told apart only by
     * position, so callers must keep this order. componentHolder4, componentHolder42 and
     * componentHolder43 become storageHolder2, storageHolder3 and storageHolder4, and
     * sharedPreferences becomes preferences.
     */
    public ProfileFragmentComponent(
            ArchyFragment archyFragment,
            ViewGroup viewGroup,
            ComponentHolder4 storageHolder,
            MultiRoleHolder multiRoleHolder,
            PhotoSearchRepository photoSearchRepository,
            ErrorReporter errorReporter,
            Analytics analytics,
            DeviceInfo deviceInfo,
            SessionHolder sessionHolder,
            ImageDecoder imageDecoder,
            Clock clock,
            CryptoHelper cryptoHelper,
            ServiceAdapter serviceAdapter,
            PlateRepository plateRepository,
            ViewStateHolder2 viewStateHolder,
            ReportRepository reportRepository,
            ProviderHolder providerHolder,
            ComponentHolder4 componentHolder4,
            PhotoStatsStore photoStatsStore,
            PlateResultView plateResultView,
            StateHolder3 stateHolder,
            ReportRepository reportRepository2,
            HolderAdapter holderAdapter,
            JobKey key,
            ComponentHolder4 componentHolder42,
            ComponentHolder4 componentHolder43,
            PhotoFetchListener photoFetchListener,
            LicenseManager licenseManager,
            SharedPreferences sharedPreferences,
            MultiRoleHolder multiRoleHolder2) {
        this.fragment = archyFragment;
        this.container = viewGroup;
        this.storageHolder = storageHolder;
        this.multiRoleHolder = multiRoleHolder;
        this.photoSearchRepository = photoSearchRepository;
        this.errorReporter = errorReporter;
        this.analytics = analytics;
        this.deviceInfo = deviceInfo;
        this.sessionHolder = sessionHolder;
        this.imageDecoder = imageDecoder;
        this.clock = clock;
        this.cryptoHelper = cryptoHelper;
        this.serviceAdapter = serviceAdapter;
        this.plateRepository = plateRepository;
        this.viewStateHolder = viewStateHolder;
        this.reportRepository = reportRepository;
        this.providerHolder = providerHolder;
        this.storageHolder2 = componentHolder4;
        this.photoStatsStore = photoStatsStore;
        this.plateResultView = plateResultView;
        this.stateHolder = stateHolder;
        this.reportRepository2 = reportRepository2;
        this.holderAdapter = holderAdapter;
        this.key = key;
        this.storageHolder3 = componentHolder42;
        this.storageHolder4 = componentHolder43;
        this.photoFetchListener = photoFetchListener;
        this.licenseManager = licenseManager;
        this.preferences = sharedPreferences;
        this.multiRoleHolder2 = multiRoleHolder2;
    }

    // Lazily creates each provider (double-checked) and bundles all of them once.
    @Override
    public final StartupContainer getStartup() {
        // The first check reads the volatile field without the lock, so every call after the
        // bundle exists returns at once; the second check under the lock stops two threads that
        // both saw null from building two bundles.
        if (this.appStartup == null) {
            synchronized (this) {
                if (this.appStartup == null) {
                    // These nested synchronized blocks re-enter the monitor this thread already
                    // holds, and Java monitors are reentrant, so they never block; the inner null
                    // checks keep any provider that already exists instead of replacing it.
                    if (this.component12 == null) {
                        synchronized (this) {
                            if (this.component12 == null) {
                                this.component12 = new FragmentComponentProvider(this, 12);
                            }
                        }
                    }
                    FragmentComponentProvider component12Local = this.component12;
                    if (this.component5 == null) {
                        synchronized (this) {
                            if (this.component5 == null) {
                                this.component5 = new FragmentComponentProvider(this, 5);
                            }
                        }
                    }
                    FragmentComponentProvider component5Local = this.component5;
                    if (this.component1 == null) {
                        synchronized (this) {
                            if (this.component1 == null) {
                                this.component1 = new FragmentComponentProvider(this, 1);
                            }
                        }
                    }
                    FragmentComponentProvider component1Local = this.component1;
                    if (this.component4 == null) {
                        synchronized (this) {
                            if (this.component4 == null) {
                                this.component4 = new FragmentComponentProvider(this, 4);
                            }
                        }
                    }
                    FragmentComponentProvider component4Local = this.component4;
                    if (this.component16 == null) {
                        synchronized (this) {
                            if (this.component16 == null) {
                                this.component16 = new FragmentComponentProvider(this, 16);
                            }
                        }
                    }
                    FragmentComponentProvider component16Local = this.component16;
                    if (this.component10 == null) {
                        synchronized (this) {
                            if (this.component10 == null) {
                                this.component10 = new FragmentComponentProvider(this, 10);
                            }
                        }
                    }
                    FragmentComponentProvider component10Local = this.component10;
                    if (this.component9 == null) {
                        synchronized (this) {
                            if (this.component9 == null) {
                                this.component9 = new FragmentComponentProvider(this, 9);
                            }
                        }
                    }
                    FragmentComponentProvider component9Local = this.component9;
                    if (this.component18 == null) {
                        synchronized (this) {
                            if (this.component18 == null) {
                                this.component18 = new FragmentComponentProvider(this, 18);
                            }
                        }
                    }
                    FragmentComponentProvider component18Local = this.component18;
                    if (this.component3 == null) {
                        synchronized (this) {
                            if (this.component3 == null) {
                                this.component3 = new FragmentComponentProvider(this, 3);
                            }
                        }
                    }
                    FragmentComponentProvider component3Local = this.component3;
                    if (this.component19 == null) {
                        synchronized (this) {
                            if (this.component19 == null) {
                                this.component19 = new FragmentComponentProvider(this, 19);
                            }
                        }
                    }
                    FragmentComponentProvider component19Local = this.component19;
                    if (this.component17 == null) {
                        synchronized (this) {
                            if (this.component17 == null) {
                                this.component17 = new FragmentComponentProvider(this, 17);
                            }
                        }
                    }
                    FragmentComponentProvider component17Local = this.component17;
                    if (this.component8 == null) {
                        synchronized (this) {
                            if (this.component8 == null) {
                                this.component8 = new FragmentComponentProvider(this, 8);
                            }
                        }
                    }
                    FragmentComponentProvider component8Local = this.component8;
                    if (this.component15 == null) {
                        synchronized (this) {
                            if (this.component15 == null) {
                                this.component15 = new FragmentComponentProvider(this, 15);
                            }
                        }
                    }
                    FragmentComponentProvider component15Local = this.component15;
                    if (this.component0 == null) {
                        synchronized (this) {
                            if (this.component0 == null) {
                                this.component0 = new FragmentComponentProvider(this, 0);
                            }
                        }
                    }
                    FragmentComponentProvider component0Local = this.component0;
                    if (this.component14 == null) {
                        synchronized (this) {
                            if (this.component14 == null) {
                                this.component14 = new FragmentComponentProvider(this, 14);
                            }
                        }
                    }
                    FragmentComponentProvider component14Local = this.component14;
                    if (this.component7 == null) {
                        synchronized (this) {
                            if (this.component7 == null) {
                                this.component7 = new FragmentComponentProvider(this, 7);
                            }
                        }
                    }
                    FragmentComponentProvider component7Local = this.component7;
                    if (this.component6 == null) {
                        synchronized (this) {
                            if (this.component6 == null) {
                                this.component6 = new FragmentComponentProvider(this, 6);
                            }
                        }
                    }
                    FragmentComponentProvider component6Local = this.component6;
                    if (this.component2 == null) {
                        synchronized (this) {
                            if (this.component2 == null) {
                                this.component2 = new FragmentComponentProvider(this, 2);
                            }
                        }
                    }
                    FragmentComponentProvider component2Local = this.component2;
                    if (this.component11 == null) {
                        synchronized (this) {
                            if (this.component11 == null) {
                                this.component11 = new FragmentComponentProvider(this, 11);
                            }
                        }
                    }
                    FragmentComponentProvider component11Local = this.component11;
                    if (this.component13 == null) {
                        synchronized (this) {
                            if (this.component13 == null) {
                                this.component13 = new FragmentComponentProvider(this, 13);
                            }
                        }
                    }
                    FragmentComponentProvider component13Local = this.component13;
                    // The twenty providers go in a fixed order that differs from their index
                    // order: 12, 5, 1, 4, 16, 10, 9, 18, 3, 19, 17, 8, 15, 0, 14, 7, 6, 2, 11, 13.
                    // Reordering the arguments changes what each position of the bundle holds.
                    this.appStartup = ProviderSets.of(
                            component12Local, component5Local, component1Local, component4Local, component16Local,
                            component10Local, component9Local, component18Local, component3Local,
                            component19Local, component17Local, component8Local, component15Local, component0Local,
                            component14Local, component7Local, component6Local, component2Local,
                            component11Local, component13Local
                    );
                }
            }
        }
        // A second call, or any call after another thread finished building, returns this cached
        // bundle, so the providers and the bundle are built once per component.
        return this.appStartup;
    }

    @Override
    public final View getView() {
        // Delegates to getInflatedView, so every call returns the same inflated root view.
        return getInflatedView();
    }

    /**
     * Asks the fragment for its context once, through getFragment and obtainContext, and caches it
     * without a lock; a null result is not cached, so the next call asks again.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        return this.context = ((ArchyFragment) getFragment()).obtainContext();
    }

    /**
     * Returns the constructor's fragment, copying it into cachedFragment on first use; a null
     * fragment leaves the cache null, so each call returns null.
     */
    public final FragmentHost getFragment() {
        ArchyFragment archyFragment = this.cachedFragment;
        if (archyFragment != null) {
            return archyFragment;
        }
        return this.cachedFragment = this.fragment;
    }

    /**
     * Returns the dialog state of the fragment's component host as the ApiClient.
     */
    public final ApiClient getApiClient() {
        DialogState state = this.dialogState;
        if (state != null) {
            return state;
        }
        ComponentHost host = this.fragment.componentHost();
        // The host is initialized only on the calls made before dialogState is cached; after that
        // the field is returned and the host is not reached again. A null dialogState is not
        // cached, so the next call initializes the host again.
        host.initialize();
        return this.dialogState = host.dialogState;
    }

    /**
     * Caches the result of getLocationProvider in a second field, so both fields end up holding
     * the same LocationProvider.
     */
    public final LocationSource getLocationSource() {
        LocationProvider provider = this.locationProvider;
        if (provider != null) {
            return provider;
        }
        return this.locationProvider = getLocationProvider();
    }

    /**
     * Wraps the flow from getDataStore in a new SearchDataSource once; the data source and
     * getDataStore then share that one flow object.
     */
    public final DataSource getDataSource() {
        SearchDataSource source = this.dataSource;
        if (source != null) {
            return source;
        }
        SearchRequest request = getDataStore();
        return this.dataSource = new SearchDataSource(request);
    }

    /**
     * Creates the default flow once and keeps it in baseTask. getCache stores its own
     * createDefaultFlow result in baseTask2, so the two getters never share a field.
     */
    public final SearchRequest getDataStore() {
        BaseTask task = this.baseTask;
        if (task != null) {
            return task;
        }
        return this.baseTask = MiscUtils.createDefaultFlow();
    }

    /**
     * Builds the provider from getApiClient through LocationProviders.of, so the API client is
     * resolved, and cached, before the provider.
     */
    public final LocationProvider getLocationProvider() {
        LocationProvider provider = this.locationProvider2;
        if (provider != null) {
            return provider;
        }
        ApiClient apiClient = getApiClient();
        return this.locationProvider2 = LocationProviders.of(apiClient);
    }

    /**
     * Follows the same pattern as getDataStore but stores into baseTask2, so resetting or changing
     * one cache leaves the other's value alone.
     */
    public final SearchRequest getCache() {
        BaseTask task = this.baseTask2;
        if (task != null) {
            return task;
        }
        return this.baseTask2 = MiscUtils.createDefaultFlow();
    }

    public final GridLayoutManager getLayoutManager() {
        NoScrollToFocusGridLayoutManager manager = this.layoutManager;
        if (manager != null) {
            return manager;
        }
        // Called only so that the context gets cached before the manager is built; its return
        // value is dropped. The manager is built with 2 and cached without a lock.
        getContext();
        return this.layoutManager = new NoScrollToFocusGridLayoutManager(2);
    }

    /**
     * Assembles the profile screen's SearchFeatureHub once, from the fragment's launcher,
     * resources and host context plus the injected clock and device info. ScreenType.PROFILE fixes
     * the screen type, and a ShareDialogFactory on the host context is built with 1.
     */
    public final SearchFeatureHub getProfileViewModel() {
        SearchFeatureHub viewModel = this.profileViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Clock clock = this.clock;
        DeviceInfo deviceInfo = this.deviceInfo;
        ArchyFragment archyFragment = this.fragment;
        IntentLauncher2 launcher = archyFragment.intentLauncher();
        ResourceHolder resourceHolder = archyFragment.resourceHolder();
        Context hostContext = archyFragment.requireHostContext();
        ShareDialogFactory dialogFactory = new ShareDialogFactory(hostContext, 1);
        ScreenType type = ScreenType.PROFILE;
        return this.profileViewModel = new SearchFeatureHub(type, launcher, resourceHolder, clock, deviceInfo, dialogFactory);
    }

    /**
     * Builds the adapter once from the fragment's activity host, launcher and resources plus the
     * injected image decoder and job key.
     */
    public final ComponentHolder3 getSearchAdapter() {
        ComponentHolder3 adapter = this.searchAdapter;
        if (adapter != null) {
            return adapter;
        }
        ArchyFragment archyFragment = this.fragment;
        ActivityHost host = archyFragment.activityHost();
        ImageDecoder imageDecoder = this.imageDecoder;
        JobKey key = this.key;
        IntentLauncher2 launcher = archyFragment.intentLauncher();
        ResourceHolder resourceHolder = archyFragment.resourceHolder();
        // The launcher is cast to PlateCacheHolder, so intentLauncher must return an object of
        // that type or this line throws ClassCastException.
        return this.searchAdapter = new ComponentHolder3(host, (PlateCacheHolder) launcher, imageDecoder, key, resourceHolder);
    }

    // Inflates the layout once into the container without attaching it.
    public final View getInflatedView() {
        // The unlocked first check on the volatile rootView keeps later calls lock-free; the
        // locked second check means racing callers still inflate only one view.
        if (this.rootView == null) {
            synchronized (this) {
                if (this.rootView == null) {
                    FragmentBase fragmentBase = this.fragment;
                    LayoutInflater inflater = fragmentBase.layoutInflater;
                    // Reuses the fragment's inflater; it creates one with
                    // createLayoutInflater(null) only when the fragment has none, and stores it
                    // back on the fragment field for later calls.
                    if (inflater == null) {
                        inflater = fragmentBase.createLayoutInflater(null);
                        fragmentBase.layoutInflater = inflater;
                    }
                    // Passing container with attachToRoot false lets the inflater build layout
                    // params for that parent without adding the view to it.
                    View view = inflater.inflate(2131493051, this.container, false);
                    this.rootView = view;
                }
            }
        }
        return this.rootView;
    }
}
