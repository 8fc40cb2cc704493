/*
 * Builds the whole photo screen in onCreate, from the "from" EntryPoint, an optional "photo"
 * parcel and a "photoId" extra. Views are looked up and passed to a PhotoViewBinder, which
 * LifecycleResumeObserver receives together with the plate data source, analytics and the
 * lifecycle. The left and right option containers each become a recycler sheet driven by its own
 * PhotoSetController, which makes a related-photos or same-plates interactor per photo. DetailFlux
 * takes both controllers, both sheets, the binder and the parcelled photo. A LoadingBinder then
 * fetches the photo by id and hands the result to a MultiTaskHandler that is set before the
 * request is submitted.
 */
package ru.mibevia.numbers.detail;

import android.content.ContentResolver;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.container.RootVerticalScrollView;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lib.app.arch.bg.BgExecutor;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.detail.photos.PhotoSetController;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

import app.numbers.core.detail.photos.source.RelatedPhotosSource;
import app.numbers.core.detail.photos.source.SamePhotosSource;
import app.numbers.core.detail.photos.subscription.RelatedPhotosLoader;
import app.numbers.core.detail.photos.subscription.SamePhotosLoader;
import app.numbers.core.edit.state.PlateDataSource;

import com.norlavia.android.archy.interact.BgInteractor;

import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.detail.control.DetailFlux;
import ru.mibevia.numbers.detail.photos.interact.RelatedPhotosInteractor;
import ru.mibevia.numbers.detail.photos.interact.SamePhotosInteractor;

import unnamed.Analytics;
import unnamed.AppComponent3;
import unnamed.AppController;
import unnamed.PhotoViewEvent;
import unnamed.EntryPoint;
import unnamed.MultiTaskHandler;
import unnamed.ConsumerState;
import unnamed.MultiTypeDelegate;
import unnamed.ServiceAdapter;
import unnamed.PlateHelper;
import unnamed.ClickDispatcher;
import unnamed.LifecycleResumeObserver;
import unnamed.NumberPlateScreenController;
import unnamed.ImageDecoder;
import unnamed.ImageCacheHelper;
import unnamed.LoadingBinder;
import unnamed.MessageSender;
import unnamed.Photo2;
import unnamed.ComponentHolder3;
import unnamed.HostActivity;
import unnamed.MultiRoleHolder;
import unnamed.IntentLauncher2;
import unnamed.AndroidResourceUtils;
import unnamed.PhotoViewBinder;
import unnamed.PhotoViewerLauncher;
import unnamed.ProfileCollector;
import unnamed.RetryClickListener;
import unnamed.Dispatcher;
import unnamed.ClickRouter;
import unnamed.LoadingHolder;
import unnamed.ProviderHolder;
import unnamed.KeyedListener;
import unnamed.UploadScreenCallback;
import unnamed.PlateActionHelper;
import unnamed.CompositeDelegate;
import unnamed.PlateFormatter;

/**
 * The photo screen. It is built entirely in onCreate and needs a "from" EntryPoint extra to
 * start.
 */
public class PhotoDetailActivity extends HostActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read when the activity object is constructed, so App.appComponent must already be set by
     * then.
     */
    public final AppComponent3 searchPresenter = App.appComponent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.photo_screen);

        // Null when the extra is absent. A value of another type makes the cast throw
        // ClassCastException.
        EntryPoint exSource = (EntryPoint) getIntent().getSerializableExtra("from");

        if (exSource == null) {
            // finish() does not stop onCreate, so the return is needed to skip wiring views with a
            // null source.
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

        AppComponent3 presenter = searchPresenter;
        ProviderHolder providerHolder = new ProviderHolder(component, exSource);
        // A screen opened from here that removed the photo (result 1341) closes this one with the
        // same answer.
        UploadScreenCallback activityCallback = new UploadScreenCallback(this, 5);
        getResultRegistryHolder().registry().register(1341, new KeyedListener(activityCallback, 0));

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installs the toolbar as the support action bar.
        setSupportActionBar(toolbar);
        // After setSupportActionBar with a toolbar this is non-null, which is why it is used
        // without a check.
        ActionBar supportBar = getSupportActionBar();
        supportBar.setDisplayHomeAsUpEnabled(true);
        supportBar.setDisplayShowTitleEnabled(true);
        supportBar.setTitle("Фото");

        // This one Analytics object is shared by consumerState, the photo viewer, the resume
        // observer, ProfileCollector and DetailFlux.
        Analytics analytics = new Analytics();
        MessageSender profileCollector = new MessageSender(25, component);
        ConsumerState consumerState = new ConsumerState(14, analytics);
        NumberPlateScreenController photoContainer = new NumberPlateScreenController(this, profileCollector, consumerState);
        PlateHelper plateHelper = new PlateHelper();
        AppController controller = new AppController(title,
                "\u0418\u0441\u0442\u043e\u0447\u043d\u0438\u043a: \u0444\u043e\u0442\u043e \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u043e \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0435\u043c",
                null, photoContainer, plateHelper);
        MultiTypeDelegate multiTypeAdapter = new MultiTypeDelegate(userName);

        IntentLauncher2 component2 = intentLauncher();

        NumberPlateScreenController callback = new NumberPlateScreenController(optionsContainer, component2);
        // The ImageDecoder drives the bottom button: buttonText is its target, buttonContainer its
        // source, and taps on the container reach it through ClickRouter with code 11.
        ImageDecoder linearLayoutManager = new ImageDecoder();
        linearLayoutManager.target = buttonText;
        linearLayoutManager.source = buttonContainer;
        buttonContainer.setOnClickListener(new ClickRouter(11, linearLayoutManager));
        linearLayoutManager.clickListeners = new HashSet<>();

        MessageSender adapter2 = new MessageSender(25, new LongSparseArray());
        Dispatcher scope = getDispatcher();

        // Every field is filled in before the binder is handed to LifecycleResumeObserver below.
        PhotoViewBinder presenter2 = new PhotoViewBinder(0);
        presenter2.context = container;
        presenter2.settings = photoView;
        presenter2.titleView = date;
        presenter2.textHolder = multiTypeAdapter;
        presenter2.emptyView = errorView;
        presenter2.adapterHolder = controller;
        presenter2.sizeCache = adapter2;
        // A tap on the photo opens it full screen.
        presenter2.viewer = new PhotoViewerLauncher(this, analytics);
        ServiceAdapter serviceAdapter = new ServiceAdapter(scope, 8);
        presenter2.panelHolder = new MultiRoleHolder(callback, linearLayoutManager, serviceAdapter);

        PlateDataSource disposableBag = App.appComponent.getPlateDataSource();

        Lifecycle uiExecutor = getLifecycle();
        // The close button handler at the end receives this same observer.
        LifecycleResumeObserver binder = new LifecycleResumeObserver(presenter2, disposableBag, providerHolder, analytics, uiExecutor, exSource);

        PlateFormatter stream = new PlateFormatter();
        // The left container shows the related photos, titled by the formatter-backed delegate.
        // Its set goes both to PhotoSetController c and directly to PhotoPresenter.
        ComponentHolder3 stickyObserverHelper = AndroidResourceUtils.createRecyclerSheet(left, new CompositeDelegate(stream));

        PhotoSearchRepository repository = presenter.getPhotoSearchRepository();
        // Each sheet gets its own BgInteractor over the shared background executor, tied to the
        // activity lifecycle.
        BgInteractor moderationHandler = new BgInteractor(presenter.getBgExecutor(), getLifecycle());
        Lifecycle uiExecutor2 = getLifecycle();
        RelatedPhotosLoader observer = new RelatedPhotosLoader(repository, new RelatedPhotosSource());
        // Both PhotoSetControllers share uiExecutor2 and disposableBag.
        PhotoSetController c = new PhotoSetController(uiExecutor2, stickyObserverHelper,
                photo -> new RelatedPhotosInteractor(moderationHandler, observer.source, observer, photo), disposableBag);

        // The right container is attached the same way as the left, but with a PlateActionHelper,
        // and shows the photos of the same plates. Its set also goes to both c2 and PhotoPresenter.
        ComponentHolder3 stickyObserverHelper2 = AndroidResourceUtils.createRecyclerSheet(right, new PlateActionHelper(9));
        BgInteractor moderationHandler2 = new BgInteractor(presenter.getBgExecutor(), getLifecycle());
        SamePhotosLoader adapter3 = new SamePhotosLoader(repository, new SamePhotosSource());
        // The plates are computed from the photo each time an interactor is created, not once
        // here.
        PhotoSetController c2 = new PhotoSetController(uiExecutor2, stickyObserverHelper2,
                photo -> new SamePhotosInteractor(moderationHandler2, adapter3.source, adapter3, plates(photo)), disposableBag);

        // Screenshots taken while the screen is shown are tracked under its name.
        ContentResolver contentResolver = getContentResolver();
        new ProfileCollector(analytics, 2131820856, permissions, contentResolver, uiExecutor2);

        LoadingHolder loadingHolder = new LoadingHolder(container);
        // Null when the extra is missing, and passed to DetailFlux as it is.
        Photo2 photo = (Photo2) getIntent().getParcelableExtra("photo");
        Dispatcher scope2 = getDispatcher();
        // The controllers are passed same-plates first (c2, then c), while the sheets are passed
        // left first (related, then same-plates); keep both orders when changing this call.
        DetailFlux photoPresenter = new DetailFlux(c2, c, binder, stickyObserverHelper, stickyObserverHelper2, loadingHolder, photo, analytics, scope2);

        // One cache helper is shared by the LoadingBinder and the MultiTaskHandler that receives
        // its results.
        ImageCacheHelper cacheHelper = new ImageCacheHelper(uiExecutor2);
        PhotoSearchRepository searchRepository = App.appComponent.getPhotoSearchRepository();
        MessageSender loader = new MessageSender(24, searchRepository);
        BgExecutor loadingHandler = App.appComponent.getBgExecutor();
        LoadingBinder loadingBinder = new LoadingBinder(loadingView, loader, loadingHandler, cacheHelper);
        // The handler is assigned before anything is submitted. A result delivered immediately
        // therefore still finds it set.
        loadingBinder.loadedHandler = new MultiTaskHandler(this, photoPresenter, cacheHelper, 16);

        // -1 is the default for a missing extra, so an explicit -1 is treated the same way. For
        // example, 42 sets loadingBinder.photoId to 42, makes retry reuse 42 and submits one
        // PhotoViewEvent. With -1 none of this happens.
        long photoId = getIntent().getLongExtra("photoId", -1L);
        if (photoId != -1L) {
            loadingBinder.photoId = photoId;
            loadingView.setRetryClickListener(new RetryClickListener(photoId, loadingBinder));
            PhotoViewEvent event = new PhotoViewEvent(searchRepository, photoId);
            loadingBinder.requests.subscribe(event);
        }

        // The close button dispatches with code 16 and the resume observer.
        closeButton.setOnClickListener(new ClickDispatcher(this, 16, binder));
    }

    // The plates a photo's same photos are searched by.
    private static List plates(unnamed.PhotoItem photo) {
        List plates = new ArrayList();
        for (Object plate : photo.numberPlates) {
            plates.add(((RussianLicencePlate) plate).plateData());
        }
        return plates;
    }
}
