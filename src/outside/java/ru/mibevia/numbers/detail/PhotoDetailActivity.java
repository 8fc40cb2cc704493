package ru.mibevia.numbers.detail;

import android.content.ContentResolver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.container.RootVerticalScrollView;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.HashSet;

import lib.app.arch.bg.BgExecutor;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.detail.photos.PhotoSetController;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

import unnamed.KeyedListener;
import unnamed.ResourceHolder;
import unnamed.RemoteConfigValue;
import unnamed.AnalyticsDispatcher;
import unnamed.ProviderHolder;
import unnamed.AppController;
import unnamed.Logger2;
import unnamed.PhotoViewEvent;
import unnamed.EntryPoint;
import unnamed.MultiTaskHandler;
import unnamed.ProgressHolder;
import unnamed.ConsumerState;
import unnamed.MultiTypeDelegate;
import unnamed.FileCache;
import unnamed.ServiceAdapter;
import unnamed.HolderAdapter;
import unnamed.PlateSearchPresenter;
import unnamed.MiscUtils;
import unnamed.PlateResultView;
import unnamed.KindHolder;
import unnamed.ActivityCallback;
import unnamed.ClickDispatcher;
import unnamed.PlateHelper;
import unnamed.LifecycleResumeObserver;
import unnamed.NumberPlateScreenController;
import unnamed.ImageDecoder;
import unnamed.ImageCacheHelper;
import unnamed.ToastHelper;
import unnamed.CaseDispatcher;
import unnamed.ProfileCollector;
import unnamed.LoadingBinder;
import unnamed.Photo2;
import unnamed.ComponentHolder3;
import unnamed.PlateActionHelper;
import unnamed.HostActivity;
import unnamed.MultiRoleHolder;
import unnamed.IntentLauncher2;
import unnamed.AppHelper;
import unnamed.PhotoPresenter;
import unnamed.AndroidResourceUtils;
import unnamed.PhotoViewBinder;
import unnamed.RetryClickListener;
import unnamed.Dispatcher;
import unnamed.ReportRepository;
import unnamed.StreamSubject;
import unnamed.ComponentHolder4;
import unnamed.MessageSender;
import unnamed.ClickRouter;
import unnamed.LoadingHolder;
import unnamed.PlateCacheHolder;
import unnamed.CompositeDelegate;
import unnamed.PhotoStatsStore;

/**
 * The photo screen. It is built entirely in onCreate and needs a "from" EntryPoint extra to
 * start.
 */
public class PhotoDetailActivity extends HostActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read during construction, so App.appComponent must be set before this activity is
     * instantiated.
     */
    public final PlateSearchPresenter searchPresenter = App.appComponent.plateSearchPresenter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findViewById call below, or those lookups find nothing.
        setContentView(R.layout.photo_screen);

        // An extra of any other Serializable type makes this cast throw ClassCastException.
        EntryPoint exSource = (EntryPoint) getIntent().getSerializableExtra("from");

        // Without a source, nothing is wired and the screen closes at once. The return keeps
        // exSource non-null for providerHolder, binder and the rest below.
        if (exSource == null) {
            finish();
            return;
        }

        TextView title = findViewById(R.id.toolbar_title);
        TextView userName = findViewById(R.id.user_name);
        RootVerticalScrollView container = findViewById(R.id.photo_container);
        SimpleDraweeView photoView = findViewById(R.id.photo_image);
        TextView date = findViewById(R.id.photo_date);
        View errorView = findViewById(R.id.error_layer);

        FrameLayout optionsContainer = findViewById(R.id.options_container);

        ViewGroup buttonContainer = findViewById(R.id.bottom_button_container);
        TextView buttonText = findViewById(R.id.text);


        FrameLayout left = findViewById(R.id.left_photo_options_container);
        FrameLayout right = findViewById(R.id.right_photo_options_container);
        LoadingView loadingView = findViewById(R.id.loading_view);

        View closeButton = findViewById(R.id.close_button);


        IntentLauncher2 component = intentLauncher();

        ResourceHolder resourceHolder = resourceHolder();

        PlateSearchPresenter presenter = searchPresenter;
        RemoteConfigValue remoteConfig = (RemoteConfigValue) presenter.getPhotoLoader().configValue;
        PlateCacheHolder cacheHolder = (PlateCacheHolder) component;
        ProviderHolder providerHolder = new ProviderHolder(cacheHolder, resourceHolder, remoteConfig, exSource);
        ActivityCallback activityCallback = new ActivityCallback(5, this);
        ((FileCache) providerHolder.registry).addListener(1341, new KeyedListener(activityCallback, 0));

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installs the toolbar as the support action bar.
        setSupportActionBar(toolbar);
        // Read after the install above, so it refers to the toolbar-backed bar when one was
        // installed.
        MiscUtils supportBar = supportBar();
        supportBar().setHomeButtonShown(true);
        supportBar().refresh();
        supportBar.setTitle("Фото");

        AnalyticsDispatcher analytics = App.appComponent.analyticsComponent().analyticsDispatcher();
        MessageSender profileCollector = messageSender();
        ConsumerState consumerState = new ConsumerState(14, analytics);
        NumberPlateScreenController photoContainer = new NumberPlateScreenController(this, profileCollector, consumerState);
        PlateHelper plateHelper = new PlateHelper();
        AppController controller = new AppController(title,
                "\u0418\u0441\u0442\u043e\u0447\u043d\u0438\u043a: \u0444\u043e\u0442\u043e \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u043e \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0435\u043c",
                null, photoContainer, plateHelper);
        MultiTypeDelegate multiTypeAdapter = new MultiTypeDelegate(userName);

        IntentLauncher2 component2 = intentLauncher();
        RemoteConfigValue remoteConfig2 = (RemoteConfigValue) presenter.getPhotoLoader().configValue;
        PlateCacheHolder cacheHolder2 = (PlateCacheHolder) component2;
        AppHelper adapter = new AppHelper(cacheHolder2, remoteConfig2, analytics);

        NumberPlateScreenController callback = new NumberPlateScreenController(optionsContainer, adapter);
        ImageDecoder linearLayoutManager = new ImageDecoder();
        linearLayoutManager.label = buttonText;
        linearLayoutManager.button = buttonContainer;
        // The router holds the object itself, so label, button and entries are read when a click
        // arrives. They are not copied at this point.
        buttonContainer.setOnClickListener(new ClickRouter(11, linearLayoutManager));
        linearLayoutManager.entries = new HashSet<>();

        MessageSender adapter2 = (MessageSender) presenter.getPhotoLoader().sender;
        Dispatcher scope = getDispatcher();
        ComponentHolder4 dependencyContainer = activityHolder();

        PhotoViewBinder presenter2 = new PhotoViewBinder(0);
        presenter2.holder = dependencyContainer;
        presenter2.scrollView = container;
        presenter2.photoView = photoView;
        presenter2.dateView = date;
        presenter2.nameDelegate = multiTypeAdapter;
        presenter2.errorView = errorView;
        presenter2.sourceController = controller;
        presenter2.sender = adapter2;
        ServiceAdapter serviceAdapter = new ServiceAdapter(scope, 8);
        presenter2.roleHolder = new MultiRoleHolder(callback, linearLayoutManager, serviceAdapter);

        ComponentHolder4 disposableBag = App.appComponent.holderComponent().componentHolder();

        Lifecycle uiExecutor = getLifecycle();
        // The same binder is later given to the close button's listener, so closing and binding
        // share state.
        LifecycleResumeObserver binder = new LifecycleResumeObserver(presenter2, disposableBag, providerHolder, analytics, uiExecutor, exSource);

        StreamSubject stream = new StreamSubject();
        // The left container gets the stream-backed delegate. Its helper goes both to
        // PhotoSetController c and directly to PhotoPresenter.
        ComponentHolder3 stickyObserverHelper = AndroidResourceUtils.attach(left, new CompositeDelegate(stream));

        Dispatcher dispatcher = (Dispatcher) presenter.getPhotoLoader().dispatcher;
        ReportRepository repository = presenter.getPhotoLoader();
        Logger2 profileRepository = new Logger2(repository);
        ComponentHolder4 moderationHandler = App.appComponent.holderModule().moduleHolder();
        Lifecycle uiExecutor2 = getLifecycle();
        PlateResultView observer = new PlateResultView(dispatcher, profileRepository, moderationHandler, uiExecutor2);
        // Both PhotoSetControllers share uiExecutor2 and disposableBag.
        PhotoSetController c = new PhotoSetController(uiExecutor2, stickyObserverHelper, observer, disposableBag);

        // The right container is attached the same way as the left, but with a PlateActionHelper.
        // Its helper also goes to both c2 and PhotoPresenter.
        ComponentHolder3 stickyObserverHelper2 = AndroidResourceUtils.attach(right, new PlateActionHelper(9));
        ProgressHolder executor = (ProgressHolder) presenter.getPhotoLoader().progress;
        ReportRepository repository2 = presenter.getPhotoLoader();
        HolderAdapter photoReviewJsonFactory = new HolderAdapter(13, repository2);

        ComponentHolder4 moderationHandler2 = App.appComponent.holderModule().moduleHolder();
        PhotoStatsStore adapter3 = new PhotoStatsStore(executor, photoReviewJsonFactory, moderationHandler2, uiExecutor2);
        PhotoSetController c2 = new PhotoSetController(uiExecutor2, stickyObserverHelper2, adapter3, disposableBag);

        ToastHelper toastHelper = new ToastHelper(2131820856, analytics, uiExecutor2, null);
        KindHolder holder = kindHolder;
        ContentResolver contentResolver = getContentResolver();
        new ProfileCollector(toastHelper, holder, contentResolver);

        LoadingHolder loadingHolder = new LoadingHolder(container);
        // getParcelableExtra returns null when the "photo" extra is absent. That null is passed on
        // to PhotoPresenter unchanged.
        Photo2 photo = (Photo2) getIntent().getParcelableExtra("photo");
        Dispatcher scope2 = getDispatcher();
        PhotoPresenter photoPresenter = new PhotoPresenter(c2, c, binder, stickyObserverHelper, stickyObserverHelper2, loadingHolder, photo, analytics, scope2);

        ImageCacheHelper cacheHelper = new ImageCacheHelper(uiExecutor2);
        PhotoSearchRepository searchRepository = App.appComponent.photoSearchComponent().photoSearchRepository();
        MessageSender loader = new MessageSender(24, searchRepository);
        BgExecutor loadingHandler = App.appComponent.holderModule().moduleHolder();
        LoadingBinder loadingBinder = new LoadingBinder(loadingView, loader, loadingHandler, cacheHelper);
        // Both handlers are assigned before anything is submitted. A result delivered immediately
        // therefore still finds them set.
        loadingBinder.errorHandler = new CaseDispatcher(this, 3, cacheHelper);
        loadingBinder.loadedHandler = new MultiTaskHandler(this, photoPresenter, cacheHelper, 16);

        // -1 is the default for an absent extra, so an id of -1 is treated as absent. In that case
        // no load is submitted and no retry listener is installed.
        long photoId = getIntent().getLongExtra("photoId", -1L);
        if (photoId != -1L) {
            loadingBinder.photoId = photoId;
            // The retry listener captures this same photoId and loadingBinder.
            loadingView.setRetryClickListener(new RetryClickListener(photoId, loadingBinder));
            PhotoViewEvent event = new PhotoViewEvent(searchRepository, photoId);
            loadingBinder.requests.subscribe(event);
        }

        // Registered outside the photoId check, so the close button works even when no load was
        // started.
        closeButton.setOnClickListener(new ClickDispatcher(this, 16, binder));
    }
}
