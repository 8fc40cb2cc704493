/*
 * Assembles the objects a push-notification dialog screen needs and hands them out through getters
 * that build each one on first use and cache it in a field. Constructor arguments are cast and
 * reused as dependencies. getGateway and getSearchRepository call other getters, so they share
 * cached instances such as the main router, the gallery bridge, the plate map and the preferences.
 * getAppStartup bundles four ComponentProvider objects that each hold a reference back to this
 * component. Getters that read context, appController, holder or delegateSource need the first
 * constructor, the only one that sets those fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import drom.inject.android.ArchyInjectDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Dependency holder for the screen. Its two constructors fill different subsets of fields.
 * Volatile fields are built lazily with double-checked locking on this, and the other cached
 * fields are set without locking.
 */
public final class AppComponent implements ViewProvider {

    /**
     * Cache for getPlateMap. Once set, later changes to the entries list are not reflected in it.
     */
    public Object plateMap;
    /**
     * factory0 through factory3 are each set once inside getAppStartup to a ComponentProvider
     * built with this component and the index matching the suffix.
     */
    public Object factory2;
    /**
     * Ends up holding the same instance as sessionStorage, because getCachedPreferences fills it
     * from getPreferences.
     */
    public volatile Object cachedPreferences;
    public Object factory0;
    public volatile Object taskWrapper;
    public Object factory3;
    public Provider2 factory1;
    public volatile Object rootView;
    public volatile Object router;
    /**
     * Built once by getAppStartup and published only after all four factories exist.
     */
    public volatile AppStartup rootComponent;
    /**
     * Holds the LifecycleDialog built by getSink.
     */
    public volatile Object spare;
    /**
     * Holds the PushRegistrar built by getSearchRepository.
     */
    public volatile Object cachedValue;
    public Context context;
    /**
     * Cast to ArchyInjectDialogFragment in getFragment, getPresenter and getSink, and to
     * ActivityTracker2 in getGateway.
     */
    public final Object fragment;
    public Object appController;
    public Object holder;
    /**
     * Cast to GatewayConfig in getGateway.
     */
    public final Object gatewayHolder;
    public final Object appHelper;
    public final Object module;
    public final Object entries;
    /**
     * Returned by getRouter and cast to ItemCache in getPresenter.
     */
    public final Object errorSource;
    public Object delegateSource;
    private Object fragmentCache;
    private Object presenterCache;
    /**
     * Set by getPresenter to the fragment when appController is null.
     */
    private Object dialogHost;
    private Object galleryBridge;
    /**
     * ProviderLambda wrapping this component, built inside getGateway.
     */
    private Object isAuthorizedFactory;
    private volatile Object gateway;
    private Object sessionStorage;

    /**
     * Sets every injected field; all cache fields stay null until a getter builds them.
     */
    public AppComponent(Context context, ActivityTracker2 fragment, AppController appController, ComponentHolder3 holder, GatewayConfig gatewayHolder, AppHelper appHelper, PushModule module, List entries, ErrorReporter errorSource, TaskWrapper delegateSource) {
        this.context = context;
        this.fragment = fragment;
        this.appController = appController;
        this.holder = holder;
        this.gatewayHolder = gatewayHolder;
        this.appHelper = appHelper;
        this.module = module;
        this.entries = entries;
        this.errorSource = errorSource;
        this.delegateSource = delegateSource;
    }

    /**
     * Inside the outer lock, each factory check takes the same monitor again. Java monitors are
     * reentrant, so the nested synchronized blocks do not block the thread that already holds the
     * lock.
     */
    @Override
    public AppStartup getAppStartup() {
        if (this.rootComponent == null) {
            synchronized (this) {
                if (this.rootComponent == null) {
                    if (this.factory3 == null) {
                        synchronized (this) {
                            if (this.factory3 == null) {
                                this.factory3 = new ComponentProvider(this, 3);
                            }
                        }
                    }
                    ComponentProvider provider3 = (ComponentProvider) this.factory3;
                    if (this.factory2 == null) {
                        synchronized (this) {
                            if (this.factory2 == null) {
                                this.factory2 = new ComponentProvider(this, 2);
                            }
                        }
                    }
                    ComponentProvider provider2 = (ComponentProvider) this.factory2;
                    if (this.factory0 == null) {
                        synchronized (this) {
                            if (this.factory0 == null) {
                                this.factory0 = new ComponentProvider(this, 0);
                            }
                        }
                    }
                    ComponentProvider provider0 = (ComponentProvider) this.factory0;
                    if (this.factory1 == null) {
                        synchronized (this) {
                            if (this.factory1 == null) {
                                this.factory1 = new ComponentProvider(this, 1);
                            }
                        }
                    }
                    ComponentProvider provider1 = (ComponentProvider) this.factory1;
                    // Providers are created in the order 3, 2, 0, 1 but passed to ProviderBundle
                    // as 3, 2, 1, 0. The volatile write comes last, so another thread sees either
                    // null or a complete bundle.
                    this.rootComponent = new ProviderBundle(provider3, provider2, provider1, provider0, 2);
                }
            }
        }
        return this.rootComponent;
    }

    @Override
    public View provideView() {
        // Returns the view cached by getRootView, so every call yields the same inflated instance.
        return getRootView();
    }

    /**
     * The first call copies the fragment into fragmentCache, and later calls return that cached value.
     */
    public BaseFragment getFragment() {
        // Unlocked fast path. Two threads may both take the slow path, but both store the same
        // fragment reference.
        final ArchyInjectDialogFragment f = (ArchyInjectDialogFragment)this.fragmentCache;
        if (f != null) return f;
        final ArchyInjectDialogFragment holder = (ArchyInjectDialogFragment)this.fragment;
        this.fragmentCache = holder;
        return holder;
    }

    /**
     * The presenter is cached in presenterCache. When appController is null, the fragment itself
     * is used and stored as dialogHost, and its MessageSender is created on first use.
     */
    public DialogPresenter getPresenter() {
        // The cast runs before the cache check, so it happens on every call.
        final ArchyInjectDialogFragment thisRef =
                (ArchyInjectDialogFragment)this.fragment;
        DialogPresenter p = (DialogPresenter)this.presenterCache;
        if (p != null) return p;
        // With the first constructor, appController serves as the host. With the second,
        // appController is null, and the fragment becomes the host through dialogHost.
        ArchyInjectDialogFragment provider = (ArchyInjectDialogFragment)(this.appController != null ? this.appController : this.dialogHost);
        if (provider == null) {
            this.dialogHost = thisRef;
            provider = thisRef;
        }
        // The MessageSender is cached on the host object itself, so it is created only once per
        // host.
        MessageSender fragmentProvider = provider.messageSender;
        if (fragmentProvider == null) {
            final HostActivity activity = provider.requireHost();
            fragmentProvider = new MessageSender(3, activity);
            provider.messageSender = fragmentProvider;
        }
        // The navigator always comes from this component's own fragment, even when the host is
        // appController.
        final FragmentNavigator host = this.getFragment().getNavigator();
        final LookupOption option = new LookupOption(23);
        final ItemCache itemCache = (ItemCache)this.errorSource;
        final DialogPresenter presenter = new DialogPresenter(fragmentProvider, thisRef, host, option, itemCache);
        // Stored only after construction succeeds. If requireHost or the constructor throws, the
        // cache stays empty and the next call tries again.
        this.presenterCache = presenter;
        return presenter;
    }

    /**
     * Copies errorSource into router once. Later calls return that same reference.
     */
    public ErrorReporter getRouter() {
        // Because errorSource is final, the result always equals errorSource. If errorSource is
        // null, the field stays null, and every call enters the lock and returns null.
        if (this.router == null) {
            synchronized (this) {
                if (this.router == null) {
                    this.router = (ErrorReporter)this.errorSource;
                }
            }
        }
        return (ErrorReporter)this.router;
    }

    /**
     * Same pattern as getRouter, applied to delegateSource. Under the second constructor
     * delegateSource is null, so every call returns null.
     */
    public TaskWrapper getMainRouter() {
        if (this.taskWrapper == null) {
            synchronized (this) {
                if (this.taskWrapper == null) {
                    this.taskWrapper = (TaskWrapper)this.delegateSource;
                }
            }
        }
        return (TaskWrapper)this.taskWrapper;
    }

    /**
     * Inflated once with no parent and attached to the context scope. The fragment's layout
     * inflater is reused, or created and stored when absent.
     */
    public View getRootView() {
        if (this.rootView == null) {
            synchronized (this) {
                if (this.rootView == null) {
                    final BaseFragment owner = this.getFragment();
                    // The inflater is cached on the fragment, so this path calls
                    // onGetLayoutInflater(null) at most once per fragment.
                    LayoutInflater layoutInflater = owner.layoutInflater;
                    if (layoutInflater == null) {
                        layoutInflater = owner.onGetLayoutInflater(null);
                        owner.layoutInflater = layoutInflater;
                    }
                    // With a null root and attachToRoot false, the inflated layout's own root is
                    // returned detached, with no layout params generated from a parent.
                    final View inflate = layoutInflater.inflate(2131492964, null, false);
                    ContextScope.attach(inflate);
                    // Stored only after ContextScope.attach has run, so callers never receive a
                    // view that has not been attached to the scope.
                    this.rootView = inflate;
                }
            }
        }
        return (View)this.rootView;
    }

    /**
     * Entries are keyed by their key. A later entry with the same key replaces the earlier value
     * but keeps the earlier position, as LinkedHashMap does. This is not synchronized, so
     * concurrent first calls may each build a map.
     */
    public Map getPlateMap() {
        final LinkedHashMap plateMap = (LinkedHashMap)this.plateMap;
        if (plateMap != null) {
            return plateMap;
        }
        // Each EntryWrapper is unwrapped, so the map values are the inner entries, not the
        // wrappers.
        final Iterable iterable = (List)this.entries;
        final ArrayList list = new ArrayList<>(ListUtils.sizeOrDefault(iterable, 10));
        for (EntryWrapper wrapper : (Iterable<EntryWrapper>)iterable) {
            list.add(wrapper.entry);
        }
        // sizeOrDefault supplies a size hint that MapUtils.capacity turns into a map capacity. For
        // example, a result of 4 is raised to the floor of 16 below.
        final int capacity = MapUtils.capacity(ListUtils.sizeOrDefault(list, 10));
        // The initial capacity is never below 16.
        final int initialCapacity = capacity < 16 ? 16 : capacity;
        final Map plateMap2 = new LinkedHashMap<>(initialCapacity);
        final int size = list.size();
        int i = 0;
        // Entries are put in list order. Entries with keys a, b, a give a map ordered a then b,
        // with a mapped to the third entry. An empty list gives an empty map, which is still
        // cached because it is non-null.
        while (i < size) {
            final Object next = list.get(i);
            i++;
            plateMap2.put(((KeyedEntry)next).key, next);
        }
        this.plateMap = plateMap2;
        return plateMap2;
    }

    /**
     * No lock: concurrent first calls can each build a GalleryBridge, and the last write wins. It
     * wraps the same entries list that getPlateMap reads.
     */
    public GalleryBridge getCarsProvider() {
        GalleryBridge carsProvider;
        if ((carsProvider = (GalleryBridge)this.galleryBridge) == null) {
            carsProvider = new GalleryBridge((List)this.entries);
            this.galleryBridge = carsProvider;
        }
        return carsProvider;
    }

    /**
     * The whole gateway is built under the lock. getMainRouter and getRouter take the same monitor
     * again, which reentrancy allows.
     */
    public PushGateway getGateway() {
        if (this.gateway == null) {
            synchronized (this) {
                if (this.gateway == null) {
                    final ActivityTracker2 activityProvider = (ActivityTracker2)this.fragment;
                    final TaskWrapper mainRouter = this.getMainRouter();
                    final GatewayConfig argument = (GatewayConfig)this.gatewayHolder;
                    final ErrorReporter router = this.getRouter();
                    // One ProviderLambda over the router feeds both the SchedulerProvider and the
                    // ComponentHolder4, so both reach the same errorSource.
                    final ProviderLambda lambda = new ProviderLambda(5, router);
                    final SchedulerProvider schedulersProvider = new SchedulerProvider(lambda);
                    final ComponentHolder4 errorHandler = new ComponentHolder4(schedulersProvider, null, null, lambda);
                    if (this.isAuthorizedFactory == null) {
                        synchronized (this) {
                            if (this.isAuthorizedFactory == null) {
                                this.isAuthorizedFactory = new ProviderLambda(6, this);
                            }
                        }
                    }
                    final ProviderLambda isAuthorizedProvider = (ProviderLambda)this.isAuthorizedFactory;
                    final ErrorReporter appResultStateController = this.getRouter();
                    // errorHandler and appResultStateController both come from errorSource, one
                    // through the lambda and one directly.
                    this.gateway = new PushGateway(activityProvider, mainRouter, argument, errorHandler, isAuthorizedProvider, appResultStateController);
                }
            }
        }
        return (PushGateway)this.gateway;
    }

    /**
     * Built once under the lock. The repeated getMainRouter, getCarsProvider and getPlateMap calls
     * return the same cached instances.
     */
    public PushRegistrar getSearchRepository() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    final AppHelper appHelper = (AppHelper)this.appHelper;
                    final ComponentHolder3 notificationsMapper = (ComponentHolder3)this.holder;
                    final TaskWrapper backgroundSchedulersProvider = this.getMainRouter();
                    // FileHelper gets its provider and schedulers by field assignment rather than
                    // through its constructor.
                    final FileHelper localModelFactory = new FileHelper();
                    localModelFactory.provider = notificationsMapper;
                    localModelFactory.schedulers = backgroundSchedulersProvider;
                    final SessionStorage sessionStorageProvider = this.getPreferences();
                    final GalleryBridge cachedPlateDataModelProvider = this.getCarsProvider();
                    final Object companion = ServiceHolder3.COMPANION;
                    final AppController controller = (AppController)this.appController;
                    final Map plateMap = this.getPlateMap();
                    final ServiceHolder3 getReviewNoticeStatusUseCase = new ServiceHolder3();
                    getReviewNoticeStatusUseCase.context = controller;
                    getReviewNoticeStatusUseCase.entries = plateMap;
                    final TaskWrapper remoteClockProvider = this.getMainRouter();
                    // Only the first constructor sets context. This one value is passed to both
                    // NpsSurveyManager and PreferenceCache.
                    final Context appContext = this.context;
                    final AppController controller2 = (AppController)this.appController;
                    final GalleryBridge carsProvider = this.getCarsProvider();
                    final Map plateMap2 = this.getPlateMap();
                    final AppHelper appHelper2 = (AppHelper)this.appHelper;
                    final TaskWrapper mainRouter = this.getMainRouter();
                    final NpsSurveyManager notificationShownTrackerProvider = new NpsSurveyManager(appContext, controller2, carsProvider, plateMap2, appHelper2, mainRouter);
                    final TaskWrapper backgroundSchedulersProvider2 = this.getMainRouter();
                    // nowProvider wraps notificationShownTrackerProvider, so the NpsSurveyManager
                    // reaches PushRegistrar only through PreferenceCache.
                    final PreferenceCache nowProvider = new PreferenceCache(appContext, notificationShownTrackerProvider, backgroundSchedulersProvider2);
                    this.cachedValue = new PushRegistrar(appHelper, localModelFactory, sessionStorageProvider, cachedPlateDataModelProvider, getReviewNoticeStatusUseCase, remoteClockProvider, nowProvider);
                }
            }
        }
        return (PushRegistrar)this.cachedValue;
    }

    /**
     * Concurrent first calls may each build a different SessionStorage, and later calls return
     * whichever was stored last.
     */
    public SessionStorage getPreferences() {
        SessionStorage preferences = (SessionStorage)this.sessionStorage;
        if (preferences != null) {
            return preferences;
        }
        // Needs a non-null context, which only the first constructor sets; with a null context,
        // getSharedPreferences throws NullPointerException.
        final Context factoryContext = this.context;
        // Mode 0 is Context.MODE_PRIVATE. The result is cached in sessionStorage without locking, and
        // getCachedPreferences adds double-checked locking on top.
        final SessionStorage created = new SessionStorage(Objects.requireNonNull(factoryContext.getSharedPreferences("push_client_prefs", 0)));
        this.sessionStorage = created;
        return created;
    }

    /**
     * Keeps the first instance seen under the lock, so repeated calls return one SessionStorage
     * even if a race overwrote sessionStorage.
     */
    public SessionStorage getCachedPreferences() {
        if (this.cachedPreferences == null) {
            synchronized (this) {
                if (this.cachedPreferences == null) {
                    this.cachedPreferences = this.getPreferences();
                }
            }
        }
        return (SessionStorage)this.cachedPreferences;
    }

    /**
     * The dialog is bound to the context and view lifecycle the fragment reports on the first
     * call, and later calls return that same dialog.
     */
    @Override
    public LifecycleDialog getSink() {
        if (this.spare == null) {
            synchronized (this) {
                if (this.spare == null) {
                    final ArchyInjectDialogFragment fragment = (ArchyInjectDialogFragment)this.fragment;
                    this.spare = new LifecycleDialog(fragment.requireContext(), fragment.getViewLifecycle());
                }
            }
        }
        return (LifecycleDialog)this.spare;
    }

    /**
     * This constructor leaves context, appController, holder and delegateSource null. getFragment
     * and getPresenter then fall back to the fragment.
     */
    public AppComponent(ArchyInjectDialogFragment fragment, ComponentHolder4 gatewayHolder, DialogArguments appHelper, StateHolder3 module, DialogBinding entries, ItemCache errorSource) {
        // Sets only the six final fields; every cache starts empty, as it does with the other
        // constructor.
        this.fragment = fragment;
        this.gatewayHolder = gatewayHolder;
        this.appHelper = appHelper;
        this.module = module;
        this.entries = entries;
        this.errorSource = errorSource;
    }
}
