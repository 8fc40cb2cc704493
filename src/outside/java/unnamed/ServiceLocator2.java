/*
 * The constructor builds, from a Context, the whole graph of search-related collaborators and
 * exposes two roots. mData pairs the MultiModeDelegate with a Dispatcher built over it;
 * mDependency wraps an UploadSessionState presenter. One InteractorFactory is shared by the
 * view-model factory, the delegate, the local result source and the presenter. The same delegate
 * also feeds the Dispatcher and a GalleryBridge. Each object is created before the objects that
 * take it as an argument.
 */
package unnamed;

import android.content.Context;

public final class ServiceLocator2 {
    public static ServiceLocator2 sInstance;
    public static final LockObject sLock = new LockObject();
    public final ServiceHolder3 mData;
    public final PresenterHolder mDependency;

    public ServiceLocator2(Context ctx) {
        SearchQueryDetector lookDetector = new SearchQueryDetector();
        InteractorFactory factory = new InteractorFactory();

        CompositeDelegate offlineResolver = new CompositeDelegate(ctx, 24);
        AppConfigurator firebaseRemoteConfig = new AppConfigurator(20);
        ImageCacheFactory remoteConfigBinder = new ImageCacheFactory(ctx, firebaseRemoteConfig);
        ViewModelFactory viewModelFactory = new ViewModelFactory(remoteConfigBinder, factory);

        NumberSearchFactory provider = new NumberSearchFactory();
        NomerogramScreen screen = new NomerogramScreen();
        MultiModeDelegate promoDelegate = new MultiModeDelegate(viewModelFactory, provider, screen, factory);

        StreamSubject streamSubject = new StreamSubject();
        // A second NumberSearchFactory, separate from the one given to the delegate.
        NumberSearchFactory NumberWrapper = new NumberSearchFactory();
        ResultSource nomerogramLocalDataSource = new ResultSource(streamSubject, NumberWrapper, factory);
        GalleryBridge cacheSource = new GalleryBridge(nomerogramLocalDataSource);
        KindHolder localDataSource = new KindHolder(ctx);
        PlateConverter cacheManager = new PlateConverter();
        ServiceAdapter promoCacheDelegate = new ServiceAdapter(offlineResolver, cacheManager);
        NotificationContext resolver = new NotificationContext(ctx, 0);
        LoadingHolder composite = new LoadingHolder(promoCacheDelegate, resolver, cacheSource, localDataSource, 14);
        Dispatcher observer = new Dispatcher(promoDelegate, 9, composite);

        mData = new ServiceHolder3(promoDelegate, observer);

        PlateHelper localLevelMapper = new PlateHelper();
        HeaderFactory domain = new HeaderFactory(ctx, localLevelMapper);
        GalleryBridge model = new GalleryBridge(promoDelegate);
        // mData must already be assigned here, because the presenter receives it.
        UploadSessionState presenter = new UploadSessionState(mData, model, domain, lookDetector, factory);
        mDependency = new PresenterHolder(presenter);
    }
}
