/*
 * Lazily builds and caches the parts of one fragment screen, with the part picked by a fixed
 * index. get() dispatches on that index to one of twenty builder methods. Each builder checks a
 * field on the shared FragmentComponents owner. If the field is null, it takes the owner's
 * monitor, checks again, assembles the part from owner getters, views looked up in the inflated
 * layout and new helper objects, then stores the result back on the owner. Helpers such as
 * configPresenter, dispatcher, accountStore, stateStore, cachedSource, scrollState, clipboardState
 * and backupStore are also filled in on the owner, so later builders reuse the same instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norlavia.android.archy.ArchyFragment;

import ru.mibevia.numbers.core.ui.layer.LayerView;

/**
 * Holds no cached state of its own. Every built part lives on the owner, so providers created with
 * the same owner but different indexes draw from, and add to, one shared set of instances.
 */
public final class FragmentComponentProvider implements ComponentProvider {
    /**
     * Fixed at construction and read only by get(). Values 0 through 18 each select one builder,
     * and any other value, including negatives, falls to the default branch.
     */
    public final int index;
    /**
     * Serves three roles: the source of dependencies, the store for every cached result, and the
     * monitor that all builders lock on while they create a part.
     */
    public final FragmentComponents owner;

    /**
     * Takes the owner first and the index second, but stores them the other way round. Callers
     * must pass them in this order, or an int index will not compile in the owner slot.
     */
    public FragmentComponentProvider(FragmentComponents owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Each call after the first returns the same instance for a given index and owner, because
     * every builder returns the owner field it filled in.
     */
    @Override
    public final Object get() {
        // Worked example: index 7 returns getRecyclerAdapter(), index 18 returns getFeedSession(),
        // and index 19 or 42 both reach the default branch and return getClipboard().
        switch (this.index) {
            case 0:
                return getLikeController();
            case 1:
                return getMapSelection();
            case 2:
                return getResponseHandler();
            case 3:
                return getButtonsPresenter();
            case 4:
                return getFeedPresenter();
            case 5:
                return getStreamSubject();
            case 6:
                return getLocalCache();
            case 7:
                return getRecyclerAdapter();
            case 8:
                return getRecyclerSetup();
            case 9:
                return getReviewPresenter();
            case 10:
                return getListPresenter();
            case 11:
                return getProfilePresenter();
            case 12:
                return getActionBarController();
            case 13:
                return getListLayout();
            case 14:
                return getProfileCollector();
            case 15:
                return getMediaPresenter();
            case 16:
                return getPhotoAlbumPresenter();
            case 17:
                return getProfileSheet();
            case 18:
                return getFeedSession();
            // The default branch has no range check, so any index outside 0 to 18 silently yields
            // the clipboard part instead of failing.
            default:
                return getClipboard();
        }
    }

    /**
     * Uses double-checked locking like every builder here. The unlocked check skips the monitor
     * once the field is set. The second check inside the lock stops two threads that both saw null
     * from building two controllers. Java monitors are reentrant, so owner getters called inside
     * may lock the owner again without blocking.
     */
    private Object getLikeController() {
        if (this.owner.likeController == null) {
            synchronized (this.owner) {
                if (this.owner.likeController == null) {
                    // getCoroutineScope() is called twice: one result goes to the controller and
                    // one is the scheduler for the cached like request. Any difference between the
                    // two depends on the owner getter.
                    SchedulerProvider schedulerProvider = this.owner.getCoroutineScope();
                    SchedulerProvider requestScheduler = this.owner.getCoroutineScope();
                    NetworkProvider settingsRepository = this.owner.getSettingsRepository();
                    // Wraps a RequestFactory built with selector 3 in a cached source. Other
                    // builders pass 0, 1, 2, 4 and 5, so each part gets its own request kind over
                    // the same settings repository.
                    CachedSource likeSource = Sources.cached(new RequestFactory(settingsRepository, 3), requestScheduler);
                    SearchRequest request = this.owner.getCache();
                    View view = this.owner.getInflatedView();
                    View heart = view.findViewById(R.id.heart);
                    View likeAnimGroup = view.findViewById(R.id.likeAnimGroup);
                    // Fills the shared state object before the click listener is attached, so the
                    // listener and the controller both see the group view and the started animator
                    // from the first click on.
                    ViewHolderState viewHolderState = new ViewHolderState();
                    viewHolderState.view = likeAnimGroup;
                    VisibilityAnimator animator = new VisibilityAnimator(heart, true, 200L, false);
                    viewHolderState.animator = animator;
                    // The animator is started during construction, before the controller exists,
                    // so it is already running when the controller receives the state.
                    animator.start();
                    // The listener takes the code 2 and the same ViewHolderState passed to the
                    // controller, which ties clicks on the animation group to the controller's
                    // state.
                    likeAnimGroup.setOnClickListener(new ViewClickListener(2, viewHolderState));
                    this.owner.likeController = new LikeController(schedulerProvider, likeSource, request, viewHolderState, this.owner.analytics);
                }
            }
        }
        return this.owner.likeController;
    }

    /**
     * Builds the part stored in mapSelection. Its request source is scheduled on the dispatcher
     * scope rather than the coroutine scope used by the like controller.
     */
    private Object getMapSelection() {
        if (this.owner.mapSelection == null) {
            synchronized (this.owner) {
                if (this.owner.mapSelection == null) {
                    NetworkProvider settingsRepository = this.owner.getSettingsRepository();
                    DispatcherScope dispatcherScope = this.owner.getDispatcherScope();
                    Context context = this.owner.getContext();
                    // Lazily fills configPresenter from the fragment on first need. It runs under
                    // the owner lock, so getProfilePresenter and later builders see and reuse this
                    // same cleaner.
                    LifecycleCleaner lifecycleCleaner = this.owner.configPresenter;
                    if (lifecycleCleaner == null) {
                        lifecycleCleaner = ((ArchyFragment) this.owner.getFragment()).j();
                        this.owner.configPresenter = lifecycleCleaner;
                    }
                    // The dispatcher is cached on the owner in the same way. getProfilePresenter
                    // and getReviewPresenter run the identical null check, so whichever builder
                    // runs first decides the shared instance.
                    Dispatcher dispatcher = this.owner.dispatcher;
                    if (dispatcher == null) {
                        dispatcher = ((ArchyFragment) this.owner.getFragment()).c();
                        this.owner.dispatcher = dispatcher;
                    }
                    // The selection source must be created after both cached helpers are resolved,
                    // because it takes the cleaner and dispatcher as arguments.
                    MapSelectionSource selectionSource = MapSelectionFactory.create(context, lifecycleCleaner, dispatcher);
                    ScreenMetrics screenMetrics = this.owner.screenMetrics;
                    Analytics analytics = this.owner.analytics;
                    CachedSource cachedSource = Sources.cached(new RequestFactory(settingsRepository, 5), dispatcherScope);
                    this.owner.mapSelection = new MapSelectionPresenter(cachedSource, dispatcherScope, selectionSource, screenMetrics, analytics);
                }
            }
        }
        return this.owner.mapSelection;
    }

    /**
     * Stores its result in photoSelectController, not in a field named after the presenter. The
     * null checks and the return must keep using that field, or the part will be rebuilt on every
     * call.
     */
    private Object getProfilePresenter() {
        if (this.owner.photoSelectController == null) {
            synchronized (this.owner) {
                if (this.owner.photoSelectController == null) {
                    SchedulerProvider schedulerProvider = this.owner.getCoroutineScope();
                    NetworkProvider settingsRepository = this.owner.getSettingsRepository();
                    SearchRequest request = this.owner.getCache();
                    FragmentComponents fragmentComponents = this.owner;
                    // stateStore is resolved here and again a few lines below. The second check
                    // finds the field already set, so the presenter and the photo picker launcher
                    // receive the same StateStore instance.
                    StateStore stateStore = fragmentComponents.stateStore;
                    if (stateStore == null) {
                        stateStore = fragmentComponents.archyFragment.f0();
                        fragmentComponents.stateStore = stateStore;
                    }
                    Context context = this.owner.getContext();
                    FragmentComponents fragmentComponents2 = this.owner;
                    LifecycleCleaner lifecycleCleaner = fragmentComponents2.configPresenter;
                    if (lifecycleCleaner == null) {
                        lifecycleCleaner = ((ArchyFragment) fragmentComponents2.getFragment()).j();
                        fragmentComponents2.configPresenter = lifecycleCleaner;
                    }
                    FragmentComponents fragmentComponents3 = this.owner;
                    Dispatcher dispatcher = fragmentComponents3.dispatcher;
                    if (dispatcher == null) {
                        dispatcher = ((ArchyFragment) fragmentComponents3.getFragment()).c();
                        fragmentComponents3.dispatcher = dispatcher;
                    }
                    FragmentHost fragment = this.owner.getFragment();
                    ConfigProvider configProvider = this.owner.configProvider;
                    // A fresh dialog factory is fetched from the fragment on each build and is not
                    // cached on the owner, unlike the cleaner and dispatcher above.
                    DialogFactory dialogFactory = ((ArchyFragment) this.owner.getFragment()).b0();
                    FragmentComponents fragmentComponents4 = this.owner;
                    StateStore stateStore2 = fragmentComponents4.stateStore;
                    if (stateStore2 == null) {
                        stateStore2 = fragmentComponents4.archyFragment.f0();
                        fragmentComponents4.stateStore = stateStore2;
                    }
                    // The launcher combines the shared context, cleaner, dispatcher, fragment,
                    // config, dialogs, state store and plate storage, and is tagged with the
                    // literal "Profile".
                    PhotoPickerLauncher photoPickerLauncher = ComponentFactory2.createPhotoPickerLauncher(context, lifecycleCleaner, dispatcher, fragment, configProvider, dialogFactory, stateStore2, this.owner.plateStorage, "Profile");
                    Context context2 = this.owner.getContext();
                    FragmentComponents fragmentComponents5 = this.owner;
                    // accountStore is the same lazily cached field that getResponseHandler fills,
                    // so the banner data source and the response handler's ratings cache share one
                    // AccountStore.
                    AccountStore accountStore = fragmentComponents5.accountStore;
                    if (accountStore == null) {
                        accountStore = ((ArchyFragment) fragmentComponents5.getFragment()).i();
                        fragmentComponents5.accountStore = accountStore;
                    }
                    MapperFactory mapperFactory = new MapperFactory(18);
                    // The view holder state combines a data source over the account store, using a
                    // MapperFactory with selector 18, and a banner source from the fragment with a
                    // fixed resource number.
                    ViewHolderState viewHolderState = ComponentFactory2.createViewHolderState(context2, new DataSourceFactory(accountStore, mapperFactory), ComponentFactory2.createBannerSource(this.owner.getFragment(), new BannerConfig(2131821080)));
                    FragmentComponents fragmentComponents6 = this.owner;
                    fragmentComponents6.photoSelectController = new ProfilePresenter(schedulerProvider, settingsRepository, request, stateStore, photoPickerLauncher, viewHolderState, fragmentComponents6.analytics);
                }
            }
        }
        return this.owner.photoSelectController;
    }

    /**
     * Both the list presenter and its paging read from getDataStore(), while the shared
     * cachedSource wraps getCache(). The list therefore mixes two different SearchRequest sources.
     */
    private Object getListPresenter() {
        if (this.owner.listPresenter == null) {
            synchronized (this.owner) {
                if (this.owner.listPresenter == null) {
                    DispatcherScope dispatcherScope = this.owner.getDispatcherScope();
                    SearchRequest dataStore = this.owner.getDataStore();
                    FragmentComponents fragmentComponents = this.owner;
                    // owner.cachedSource is created at most once under the lock, and getLocalCache
                    // creates it with the same expression. The list presenter and the local cache
                    // therefore observe one CachedSource whichever is built first.
                    CachedSource cachedSource = fragmentComponents.cachedSource;
                    if (cachedSource == null) {
                        cachedSource = new CachedSource(fragmentComponents.getCache());
                        fragmentComponents.cachedSource = cachedSource;
                    }
                    // The paging gets the data store twice: once as its source and once inside a
                    // RetryPolicy with argument 1.
                    SearchPaging paging = new SearchPaging(dataStore, dispatcherScope, new RetryPolicy(dataStore, 1));
                    this.owner.listPresenter = new ListPresenter(dispatcherScope, cachedSource, dataStore, paging);
                }
            }
        }
        return this.owner.listPresenter;
    }

    private Object getLocalCache() {
        if (this.owner.localCache == null) {
            synchronized (this.owner) {
                if (this.owner.localCache == null) {
                    SchedulerProvider scheduler = this.owner.getCoroutineScope();
                    CachedSource cachedSource = this.owner.cachedSource;
                    if (cachedSource == null) {
                        // The chained assignment stores the new CachedSource on the owner and in
                        // the local at once, matching the lazy fill in getListPresenter.
                        cachedSource = this.owner.cachedSource = new CachedSource(this.owner.getCache());
                    }
                    this.owner.localCache = new LocalCache(scheduler, cachedSource, this.owner.analytics);
                }
            }
        }
        return this.owner.localCache;
    }

    /**
     * Builds a subscription to the fragment's stream, mapped through DataMapper, that feeds
     * PhotoEventHandler. The returned StreamSubject is a fresh object, and the shown code does not
     * link it to that subscription.
     */
    private Object getStreamSubject() {
        if (this.owner.streamSubject == null) {
            synchronized (this.owner) {
                if (this.owner.streamSubject == null) {
                    ArchyFragment albumObserver = this.owner.archyFragment;
                    SchedulerProvider coroutineScope = this.owner.getCoroutineScope();
                    SearchRequest cache = this.owner.getCache();
                    ObservableStream observableStream = this.owner.archyFragment.Z().map(new DataMapper());
                    StateStore searchAdapter = this.owner.getSearchAdapter();
                    StreamSubject streamSubject = new StreamSubject();
                    // Subscribing before the field is set means a throw from subscribe leaves
                    // streamSubject null, so the next call attempts the whole setup again.
                    observableStream.subscribe(new PhotoEventHandler(cache, coroutineScope, searchAdapter, albumObserver));
                    // Because this field is set only once, the subscription above is made at most
                    // once per owner, however many times get() is called with index 5.
                    this.owner.streamSubject = streamSubject;
                }
            }
        }
        return this.owner.streamSubject;
    }

    private Object getRecyclerAdapter() {
        if (this.owner.recyclerAdapter == null) {
            synchronized (this.owner) {
                if (this.owner.recyclerAdapter == null) {
                    View view = this.owner.getInflatedView();
                    SchedulerProvider scheduler = this.owner.getCoroutineScope();
                    SearchRequest cache = this.owner.getCache();
                    // getPhotoAlbumPresenter looks up the same albumRecyclerView id, so this
                    // adapter and the album presenter's AppealClient act on one RecyclerView.
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.albumRecyclerView);
                    this.owner.recyclerAdapter = new RecyclerAdapter(recyclerView, scheduler, cache);
                }
            }
        }
        return this.owner.recyclerAdapter;
    }

    /**
     * Uses the owner-cached dispatcher from the fragment together with a cached request source of
     * selector 4 on the coroutine scope. It also passes owner.ratingsCache, which the feed
     * presenter and clipboard state use as well.
     */
    private Object getReviewPresenter() {
        if (this.owner.reviewPresenter == null) {
            synchronized (this.owner) {
                if (this.owner.reviewPresenter == null) {
                    // Reads the static field so the class is initialized first
                    Object defaultPresenter = ReviewPresenter.DEFAULT;
                    FragmentComponents fragmentComponents = this.owner;
                    Dispatcher dispatcher = fragmentComponents.dispatcher;
                    if (dispatcher == null) {
                        dispatcher = ((ArchyFragment) fragmentComponents.getFragment()).c();
                        fragmentComponents.dispatcher = dispatcher;
                    }
                    // requestScheduler and scheduler are fetched by separate getCoroutineScope()
                    // calls: the first drives the cached request and the second goes to the
                    // presenter.
                    SchedulerProvider requestScheduler = this.owner.getCoroutineScope();
                    NetworkProvider settingsRepository = this.owner.getSettingsRepository();
                    CachedSource cachedSource = Sources.cached(new RequestFactory(settingsRepository, 4), requestScheduler);
                    SearchRequest cache = this.owner.getCache();
                    SchedulerProvider scheduler = this.owner.getCoroutineScope();
                    FilterValueFactory filterValueFactory = new FilterValueFactory();
                    this.owner.reviewPresenter = new ReviewPresenter(dispatcher, cachedSource, cache, scheduler, filterValueFactory, this.owner.ratingsCache);
                }
            }
        }
        return this.owner.reviewPresenter;
    }

    /**
     * Hands construction entirely to IntentUtils, giving it the inflated view, the data store, the
     * cache and the dispatcher scope. This class keeps only the double-checked caching.
     */
    private Object getRecyclerSetup() {
        if (this.owner.recyclerSetup == null) {
            synchronized (this.owner) {
                if (this.owner.recyclerSetup == null) {
                    this.owner.recyclerSetup = IntentUtils.createRecyclerSetup(this.owner.getInflatedView(), this.owner.getDataStore(), this.owner.getCache(), this.owner.getDispatcherScope());
                }
            }
        }
        return this.owner.recyclerSetup;
    }

    /**
     * Combines the app scope, a cached source with selector 1, the cache and the search adapter
     * with owner fields. photoFetchListener and ratingsCache are read directly and passed through
     * without null checks.
     */
    private Object getFeedPresenter() {
        if (this.owner.feedPresenter == null) {
            synchronized (this.owner) {
                if (this.owner.feedPresenter == null) {
                    AppScope appScope = this.owner.getAppScope();
                    SchedulerProvider scheduler = this.owner.getCoroutineScope();
                    SchedulerProvider requestScheduler = this.owner.getCoroutineScope();
                    NetworkProvider settingsRepository = this.owner.getSettingsRepository();
                    CachedSource cachedSource = Sources.cached(new RequestFactory(settingsRepository, 1), requestScheduler);
                    SearchRequest cache = this.owner.getCache();
                    PhotoFetchListener photoFetchListener = this.owner.photoFetchListener;
                    RatingsCache ratingsCache = this.owner.ratingsCache;
                    StateStore searchAdapter = this.owner.getSearchAdapter();
                    this.owner.feedPresenter = new FeedPresenter(appScope, scheduler, cachedSource, cache, photoFetchListener, ratingsCache, searchAdapter);
                }
            }
        }
        return this.owner.feedPresenter;
    }

    /**
     * Stores its result in sideMenuPresenter. The card close and rate buttons report through one
     * ViewHolderState whose view is the card front.
     */
    private Object getButtonsPresenter() {
        if (this.owner.sideMenuPresenter == null) {
            synchronized (this.owner) {
                if (this.owner.sideMenuPresenter == null) {
                    AppScope appScope = this.owner.getAppScope();
                    Interactor albumInteractor = this.owner.albumInteractor;
                    View view = this.owner.getInflatedView();
                    View cardFront = view.findViewById(R.id.cardFront);
                    View cardClose = view.findViewById(R.id.cardClose);
                    View cardRate = view.findViewById(R.id.cardRate);
                    ViewHolderState buttons = new ViewHolderState();
                    buttons.view = cardFront;
                    // The close button gets code 0 and the rate button code 1 on the same shared
                    // state, so the listener tells them apart only by that code.
                    cardClose.setOnClickListener(new ButtonClickListener(buttons, 0));
                    cardRate.setOnClickListener(new ButtonClickListener(buttons, 1));
                    Analytics analytics = this.owner.analytics;
                    StateStore searchAdapter = this.owner.getSearchAdapter();
                    ImageCache imageCache = this.owner.imageCache;
                    this.owner.sideMenuPresenter = new SideMenuPresenter(appScope, albumInteractor, buttons, analytics, searchAdapter, imageCache);
                }
            }
        }
        return this.owner.sideMenuPresenter;
    }

    /**
     * Passes analytics, a fixed resource number, a value from the fragment, the context's
     * ContentResolver and the app scope. The resolver comes from getContext(), so the owner's
     * context must be available when this part is first requested.
     */
    private Object getProfileCollector() {
        if (this.owner.profileCollector == null) {
            synchronized (this.owner) {
                if (this.owner.profileCollector == null) {
                    Context context = this.owner.getContext();
                    AppScope appScope = this.owner.getAppScope();
                    Analytics analytics = this.owner.analytics;
                    FragmentHost fragment = this.owner.getFragment();
                    this.owner.profileCollector = new ProfileCollector(analytics, 2131821118, ((ArchyFragment) fragment).g0(), context.getContentResolver(), appScope);
                }
            }
        }
        return this.owner.profileCollector;
    }

    /**
     * Builds its own RatingsCache from the shared account store, a new DefaultLogger and
     * owner.syncConfig. This is a different instance from owner.ratingsCache, which the feed and
     * review builders use.
     */
    private Object getResponseHandler() {
        if (this.owner.responseHandler == null) {
            synchronized (this.owner) {
                if (this.owner.responseHandler == null) {
                    SchedulerProvider scheduler = this.owner.getCoroutineScope();
                    NetworkProvider provider = this.owner.getSettingsRepository();
                    FragmentComponents fragmentComponents = this.owner;
                    AccountStore accountStore = fragmentComponents.accountStore;
                    // Fills the shared accountStore on first need, the same lazy step as in
                    // getProfilePresenter, so both reuse one instance.
                    if (accountStore == null) {
                        accountStore = ((ArchyFragment) fragmentComponents.getFragment()).i();
                        fragmentComponents.accountStore = accountStore;
                    }
                    RatingsCache ratingsCache = ComponentFactory2.createRatingsCache(accountStore, new DefaultLogger(), fragmentComponents.syncConfig);
                    EventLog eventLog = new EventLog();
                    FragmentComponents fragmentComponents2 = this.owner;
                    fragmentComponents2.responseHandler = new ResponseHandler(scheduler, provider, ratingsCache, eventLog, fragmentComponents2.analytics);
                }
            }
        }
        return this.owner.responseHandler;
    }

    /**
     * Stores its result in coroutineScopeHolder. It binds the imagePager layer view and assembles
     * a two-level link filter over the owner's deep links.
     */
    private Object getMediaPresenter() {
        if (this.owner.coroutineScopeHolder == null) {
            synchronized (this.owner) {
                if (this.owner.coroutineScopeHolder == null) {
                    AppScope appScope = this.owner.getAppScope();
                    DeepLinks deepLinks = this.owner.deepLinks;
                    View view = this.owner.getInflatedView();
                    LayerView layerView = (LayerView) view.findViewById(R.id.imagePager);
                    LayerBinding layerBinding = new LayerBinding(layerView);
                    // Reads the static field so the class is initialized first
                    Object emptyFilter = ChainedFilter.EMPTY;
                    Context context = this.owner.getContext();
                    // AppHelper and the inner link filter both wrap owner.deepLinks, which is read
                    // three times here and passed as the same field each time.
                    AppHelper appHelper = new AppHelper(context, this.owner.deepLinks);
                    DeepLinks linkSource = this.owner.deepLinks;
                    Context context2 = this.owner.getContext();
                    ParamsFactory paramsFactory = new ParamsFactory(context2, 2);
                    ChainedFilter linkFilter = new ChainedFilter(linkSource, paramsFactory);
                    // Nests the filters as ChainedFilter(appHelper, ChainedFilter(deepLinks,
                    // paramsFactory)), so appHelper is the outer first element and the deep-link
                    // filter with ParamsFactory(context, 2) comes second.
                    ChainedFilter filter = new ChainedFilter(appHelper, linkFilter);
                    this.owner.coroutineScopeHolder = new CoroutineScopeHolder(appScope, deepLinks, layerBinding, filter);
                }
            }
        }
        return this.owner.coroutineScopeHolder;
    }

    /**
     * Wires the album screen: a cached source with selector 0, the shared cache and scheduler, and
     * pieces found in the inflated layout (recycler view, app bar, swipe refresh, pager, root and
     * header).
     */
    private Object getPhotoAlbumPresenter() {
        if (this.owner.photoAlbumPresenter == null) {
            synchronized (this.owner) {
                if (this.owner.photoAlbumPresenter == null) {
                    AppScope appScope = this.owner.getAppScope();
                    NetworkProvider settingsRepository = this.owner.getSettingsRepository();
                    SchedulerProvider requestScheduler = this.owner.getCoroutineScope();
                    CachedSource cachedSource = Sources.cached(new RequestFactory(settingsRepository, 0), requestScheduler);
                    SearchRequest cache = this.owner.getCache();
                    SchedulerProvider scheduler = this.owner.getCoroutineScope();
                    StateStore searchAdapter = this.owner.getSearchAdapter();
                    PagerHost pagerHost = ((ArchyFragment) this.owner.getFragment()).h0();
                    // getLayoutManager() is called once for the AppealClient and again for the
                    // presenter. They share a manager only if the owner returns the same one each
                    // time.
                    GridLayoutManager layoutManager = this.owner.getLayoutManager();
                    View view = this.owner.getInflatedView();
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.albumRecyclerView);
                    AppealClient appealClient = new AppealClient(recyclerView, layoutManager, 28);
                    View appBarRoot = this.owner.getInflatedView();
                    ToolbarView toolbarView = (ToolbarView) appBarRoot.findViewById(R.id.albumAppBar);
                    GridLayoutManager layoutManager2 = this.owner.getLayoutManager();
                    View refreshRoot = this.owner.getInflatedView();
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) refreshRoot.findViewById(R.id.albumSwipeRefresh);
                    RefreshBinder refreshBinder = new RefreshBinder(swipeRefresh);
                    SpacingDecorator spacingDecorator = new SpacingDecorator(1);
                    PageLoader pageLoader = new PageLoader(this.owner.configProvider);
                    ColumnSpecs columnSpecs = new ColumnSpecs(20);
                    // The empty-state view takes a fixed resource number and a ColumnSpecs(20),
                    // with null for its last argument.
                    EmptyStateView emptyStateView = new EmptyStateView(2131493049, columnSpecs, null);
                    View pagerRoot = this.owner.getInflatedView();
                    // Reads the static field so the class is initialized first
                    Object defaultHolder = CacheHolder.DEFAULT;
                    ViewPager2 pager = (ViewPager2) pagerRoot.findViewById(R.id.albumPager);
                    ViewGroup albumRoot = (ViewGroup) pagerRoot.findViewById(R.id.albumRoot);
                    View albumHeader = pagerRoot.findViewById(R.id.albumHeader);
                    // Groups the pager, album root and header into one holder. These three views
                    // come from the same inflated root as the recycler view above.
                    CacheHolder cacheHolder = new CacheHolder(pager, albumRoot, albumHeader);
                    this.owner.photoAlbumPresenter = new PhotoAlbumPresenter(appScope, cachedSource, cache, scheduler, searchAdapter, pagerHost, appealClient, toolbarView, layoutManager2, refreshBinder, spacingDecorator, pageLoader, emptyStateView, cacheHolder);
                }
            }
        }
        return this.owner.photoAlbumPresenter;
    }

    /**
     * Stores its result in photoViewer. It builds a profile interactor, a ProfileSession and a
     * photo flow, then combines them with a cached source with selector 2 on the dispatcher scope.
     */
    private Object getProfileSheet() {
        if (this.owner.photoViewer == null) {
            synchronized (this.owner) {
                if (this.owner.photoViewer == null) {
                    NetworkProvider provider = this.owner.getSettingsRepository();
                    DispatcherScope dispatcherScope = this.owner.getDispatcherScope();
                    CachedSource cachedSource = Sources.cached(new RequestFactory(provider, 2), dispatcherScope);
                    SchedulerProvider scheduler = this.owner.getCoroutineScope();
                    SearchRequest cache = this.owner.getCache();
                    SearchPaging profileViewModel = this.owner.getProfileViewModel();
                    FragmentHost fragment = this.owner.getFragment();
                    BaseFragment baseFragment = this.owner.archyFragment;
                    AppScope appScope = this.owner.getAppScope();
                    Analytics analytics = this.owner.analytics;
                    Storage viewerStorage = this.owner.viewerStorage;
                    SearchPaging sessionViewModel = this.owner.getProfileViewModel();
                    ChainedFilter chainedFilter = this.owner.chainedFilter;
                    ArchyFragment archyFragment = this.owner.archyFragment;
                    DispatcherScope interactorScope = this.owner.getDispatcherScope();
                    SearchRequest interactorCache = this.owner.getCache();
                    SearchPaging interactorViewModel = this.owner.getProfileViewModel();
                    Analytics interactorAnalytics = this.owner.analytics;
                    PreferenceCache preferenceCache = this.owner.preferenceCache;
                    ExperimentFlags experimentFlags = this.owner.experimentFlags;
                    FragmentComponents fragmentComponents = this.owner;
                    // scrollState is lazily created with ScrollState(0) and cached on the owner.
                    // The interactor and the session both receive this one instance, because the
                    // second check below finds it already set.
                    ScrollState scrollState = fragmentComponents.scrollState;
                    if (scrollState == null) {
                        scrollState = new ScrollState(0);
                        fragmentComponents.scrollState = scrollState;
                    }
                    // The gateway is built inline from gatewayConfig, the app scope, the fragment
                    // and interactorConfig. interactorConfig is passed both to the gateway and
                    // directly to the interactor.
                    ProfileInteractor profileInteractor = InteractorFactory.createInteractor(archyFragment, interactorScope, interactorCache, interactorViewModel, interactorAnalytics, preferenceCache, experimentFlags, scrollState, this.owner.interactorConfig, InteractorFactory.createGateway(this.owner.gatewayConfig, this.owner.getAppScope(), this.owner.archyFragment, this.owner.interactorConfig), this.owner.reviewSource, this.owner.configProvider, this.owner.ratingsCache);
                    FragmentComponents fragmentComponents2 = this.owner;
                    ScrollState scrollState2 = fragmentComponents2.scrollState;
                    if (scrollState2 == null) {
                        scrollState2 = new ScrollState(0);
                        fragmentComponents2.scrollState = scrollState2;
                    }
                    CompatActivity activity = baseFragment.requireActivity();
                    // Takes a named scope "profile_photo_viewer" from the fragment for the
                    // session; getFeedSession asks for "feed" in the same way.
                    NamedScope photoViewerScope = ((ArchyFragment) fragment).k("profile_photo_viewer");
                    // The session gets the activity, fragment, scopes, profile view model,
                    // analytics, viewer storage, a null argument, the interactor, the shared
                    // scroll state, owner.chainedFilter and the constant 2176.
                    ProfileSession profileSession = new ProfileSession(activity, fragment, appScope, photoViewerScope, sessionViewModel, analytics, viewerStorage, null, profileInteractor, scrollState2, chainedFilter, 2176);
                    Analytics viewerAnalytics = this.owner.analytics;
                    FragmentComponents fragmentComponents3 = this.owner;
                    // clipboardState is lazily cached on the owner from reviewSource and
                    // ratingsCache. The photo flow and the PhotoViewer both get this same
                    // instance, because the repeat check below finds it set.
                    ClipboardState clipboardState = fragmentComponents3.clipboardState;
                    if (clipboardState == null) {
                        clipboardState = new ClipboardState(fragmentComponents3.reviewSource, fragmentComponents3.ratingsCache);
                        fragmentComponents3.clipboardState = clipboardState;
                    }
                    PhotoFlow userPhotos = profileSession.createFlow(clipboardState);
                    ProfileSource profileSource = ProfileSource.PROFILE;
                    // Wraps the user photo flow with ProfileSource.PROFILE and analytics. This
                    // view holder state is passed only to the viewer.
                    ViewHolderState viewHolderState = new ViewHolderState(userPhotos, profileSource, viewerAnalytics);
                    FragmentComponents fragmentComponents4 = this.owner;
                    ClipboardState clipboardState2 = fragmentComponents4.clipboardState;
                    if (clipboardState2 == null) {
                        clipboardState2 = new ClipboardState(fragmentComponents4.reviewSource, fragmentComponents4.ratingsCache);
                        fragmentComponents4.clipboardState = clipboardState2;
                    }
                    FragmentComponents fragmentComponents5 = this.owner;
                    fragmentComponents5.photoViewer = new PhotoViewer(cachedSource, scheduler, cache, profileViewModel, viewHolderState, clipboardState2, fragmentComponents5.analytics);
                }
            }
        }
        return this.owner.photoViewer;
    }

    /**
     * Uses owner.toolbarView as its cache but stores a new ToolbarBinding there. Its real work is
     * installing the layout's toolbar as the activity's action bar and then setting the title.
     */
    private Object getActionBarController() {
        if (this.owner.toolbarView == null) {
            synchronized (this.owner) {
                if (this.owner.toolbarView == null) {
                    View view = this.owner.getInflatedView();
                    BaseFragment fragment = this.owner.archyFragment;
                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                    CompatActivity activity = fragment.requireActivity();
                    CompatDelegate delegate = (CompatDelegate) activity.getDelegate();
                    // Installs the toolbar as the activity's support action bar
                    if (delegate.host instanceof Activity) {
                        delegate.initWindowDecorActionBar();
                        SupportActionBar actionBar = delegate.actionBar;
                        if (actionBar instanceof WindowDecorActionBar) {
                            throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                        }
                        // Clears the cached menu inflater and destroys any previous bar before
                        // replacing it, so menus are inflated against the new bar and the old one
                        // releases its state.
                        delegate.menuInflater = null;
                        if (actionBar != null) {
                            actionBar.onDestroy();
                        }
                        delegate.actionBar = null;
                        if (toolbar != null) {
                            CharSequence title = delegate.getTitle();
                            WindowCallback windowCallback = delegate.windowCallback;
                            // Wraps the toolbar with the current title and window callback, then
                            // routes the window's menu callback to the new bar. With a null
                            // toolbar the callback is cleared and the action bar stays null.
                            ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, title, windowCallback);
                            delegate.actionBar = toolbarActionBar;
                            delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                            toolbar.setBackInvokedCallbackEnabled(true);
                        } else {
                            delegate.windowCallback.actionBarCallback = null;
                        }
                        // Invalidates the options menu so the menu is rebuilt against whichever
                        // bar was just installed, or against no bar.
                        delegate.invalidateOptionsMenu();
                    }
                    // This runs even when the install step was skipped because the host is not an
                    // Activity; in that case the title goes to whatever bar the activity already
                    // reports.
                    SupportActionBar supportActionBar = activity.getSupportActionBar();
                    ToolbarBinding toolbarBinding = new ToolbarBinding();
                    supportActionBar.setTitle(2131821122);
                    this.owner.toolbarView = toolbarBinding;
                }
            }
        }
        return this.owner.toolbarView;
    }

    /**
     * Reached by index 19 and every other index outside 0 to 18. Builds a GamificationInfoObserver
     * over a cached data-store source, screen state from the inflated view, plate storage, the
     * base clipboard state and a configured AppealClient.
     */
    private Object getClipboard() {
        if (this.owner.clipboard == null) {
            synchronized (this.owner) {
                if (this.owner.clipboard == null) {
                    AppScope appScope = this.owner.getAppScope();
                    SchedulerProvider schedulerProvider = this.owner.getCoroutineScope();
                    SearchRequest dataStore = this.owner.getDataStore();
                    StateStore subject = this.owner.getSearchAdapter();
                    FragmentComponents fragmentComponents = this.owner;
                    Storage plateStorageHolder = fragmentComponents.storage;
                    ClipboardState clipboardState = fragmentComponents.clipboardBase;
                    ScreenState screenState = IntentUtils.createScreenState(this.owner.getInflatedView());
                    FileStore storage = this.owner.fileStore;
                    FragmentComponents fragmentComponents2 = this.owner;
                    // backupStore is created from feedInteractor and the app scope, with the same
                    // lazy step as in getFeedSession, so both parts share one StateStore.
                    StateStore stateStore = fragmentComponents2.backupStore;
                    if (stateStore == null) {
                        Interactor feedInteractor = fragmentComponents2.feedInteractor;
                        AppScope backupScope = fragmentComponents2.getAppScope();
                        stateStore = StateStoreFactory.create(feedInteractor, backupScope);
                        fragmentComponents2.backupStore = stateStore;
                    }
                    ToolbarCallbacks albumAppearance = this.owner.toolbarCallbacks;
                    SharedPreferences preferences = this.owner.preferences;
                    PreferenceCache photoState = new PreferenceCache(preferences, 2);
                    // The AppealClient is made with argument 0 and then given its file store,
                    // backup state store, toolbar callbacks and a PreferenceCache(preferences, 2)
                    // by direct field assignment.
                    AppealClient appealClient = new AppealClient(0);
                    appealClient.fileStore = storage;
                    appealClient.stateStore = stateStore;
                    appealClient.toolbarCallbacks = albumAppearance;
                    appealClient.preferenceCache = photoState;
                    // The cached source reads getDataStore() through DataSourceFactory2 with
                    // selector 0. The other builders' sources go through RequestFactory on the
                    // settings repository instead.
                    CachedSource cachedSource = Sources.cached(new DataSourceFactory2(dataStore, 0), schedulerProvider);
                    this.owner.clipboard = new GamificationInfoObserver(cachedSource, schedulerProvider, appScope, subject, screenState, plateStorageHolder, clipboardState, appealClient);
                }
            }
        }
        return this.owner.clipboard;
    }

    /**
     * Feeds a FeedProcessor with a PreferenceCache built from cacheStore, reviewSource and
     * ratingsCache, the shared backup store, the interactor's callbacks and a new logger.
     */
    private Object getFeedSession() {
        if (this.owner.feedSession == null) {
            synchronized (this.owner) {
                if (this.owner.feedSession == null) {
                    AppScope appScope = this.owner.getAppScope();
                    ArchyFragment fragment = this.owner.archyFragment;
                    SearchRequest dataStore = this.owner.getDataStore();
                    SearchRequest cache = this.owner.getCache();
                    DispatcherScope dispatcherScope = this.owner.getDispatcherScope();
                    Interactor feedInteractor = this.owner.feedInteractor;
                    StateStore stateStore = this.owner.backupStore;
                    if (stateStore == null) {
                        AppScope backupScope = this.owner.getAppScope();
                        stateStore = StateStoreFactory.create(feedInteractor, backupScope);
                        this.owner.backupStore = stateStore;
                    }
                    PreferenceCache preferenceCache = new PreferenceCache(this.owner.cacheStore, this.owner.reviewSource, this.owner.ratingsCache);
                    // feedInteractor.callbacks is cast to ActionCallbacks, so a feed interactor
                    // holding any other callback type makes this build throw ClassCastException.
                    // owner.feedSession then stays null and the next call tries again.
                    FeedProcessor feedProcessor = new FeedProcessor(preferenceCache, stateStore, (ActionCallbacks) feedInteractor.callbacks, new DefaultLogger());
                    this.owner.feedSession = new FeedSession(dataStore, cache, dispatcherScope, feedProcessor, fragment.k("feed"), appScope);
                }
            }
        }
        return this.owner.feedSession;
    }

    /**
     * Creates its own ScrollState(0) tied to the layout manager instead of reusing
     * owner.scrollState, so the list layout and the profile sheet track separate scroll states.
     */
    private Object getListLayout() {
        if (this.owner.listLayout == null) {
            synchronized (this.owner) {
                if (this.owner.listLayout == null) {
                    BaseFragment fragment = this.owner.archyFragment;
                    GridLayoutManager layoutManager = this.owner.getLayoutManager();
                    ScrollState scrollState = new ScrollState(0);
                    scrollState.layoutManager = layoutManager;
                    WindowManager windowManager = fragment.requireActivity().getWindowManager();
                    ScreenMetrics screenMetrics = new ScreenMetrics(windowManager);
                    ViewLifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    // initialize() is called before the lifecycle field is read, so the ListLayout
                    // receives the view lifecycle after that owner has been set up.
                    viewLifecycleOwner.initialize();
                    ViewLifecycle lifecycle = viewLifecycleOwner.lifecycle;
                    Resources resources = fragment.requireContext().getResources();
                    this.owner.listLayout = new ListLayout(scrollState, screenMetrics, lifecycle, resources);
                }
            }
        }
        return this.owner.listLayout;
    }
}
