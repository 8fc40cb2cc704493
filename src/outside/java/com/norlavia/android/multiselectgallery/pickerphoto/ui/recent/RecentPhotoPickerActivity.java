/*
 * Builds the recent-photo picker screen by hand in onCreate. It sets the content view, puts the
 * toolbar in place through the delegate and reads the picker options from the launching intent. It
 * then constructs the repository, image loading, selection store, album presenter, gallery,
 * preview router and grid configuration, and wires them all into one RecentPhotoPresenter, for
 * which the activity keeps no field. Several objects, notably photoRepository, selectionStore,
 * galleryLoader and screenHolder, are shared by many consumers, so changing how one is built
 * affects all of them.
 */
package com.norlavia.android.multiselectgallery.pickerphoto.ui.recent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ActionHandler;
import unnamed.ActivityBinder;
import unnamed.ActivityHelper;
import unnamed.ActivityResultHandler;
import unnamed.ActivityState;
import unnamed.AlbumAdapter;
import unnamed.AlbumPresenter;
import unnamed.AlbumSource;
import unnamed.AppConfigurator;
import unnamed.ArgProvider;
import unnamed.CallbackFactory;
import unnamed.ComponentHolder3;
import unnamed.ComponentScope;
import unnamed.CompositeHolder;
import unnamed.Container;
import unnamed.Context2;
import unnamed.CryptoHelper;
import unnamed.DimensionUtils;
import unnamed.Exceptions;
import unnamed.GalleryController;
import unnamed.GalleryListener;
import unnamed.GridConfig;
import unnamed.HostActivity;
import unnamed.ImageDecoder;
import unnamed.ItemMode;
import unnamed.LifecycleCleaner;
import unnamed.MessageSender;
import unnamed.MultiTypeDelegate;
import unnamed.NumberPlateScreenController;
import unnamed.PhotoFileStorage;
import unnamed.PhotoGallery;
import unnamed.PhotoRepository;
import unnamed.PlateViewModel;
import unnamed.PreviewRouter;
import unnamed.RecentPhotoPresenter;
import unnamed.RecyclerBinder;
import unnamed.ResourceHolder;
import unnamed.ResultDispatcher;
import unnamed.ResultHandler;
import unnamed.ResultRegistry;
import unnamed.SelectionCallback;
import unnamed.SelectionStore;
import unnamed.ServiceAdapter;
import unnamed.TitleProvider;
import unnamed.am3;
import unnamed.e93;
import unnamed.iy0;
import unnamed.n9;
import unnamed.s9;

/**
 * Экран выбора недавних фотографий.
 */
public final class RecentPhotoPickerActivity extends HostActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before the content view is set and the delegate is used below.
        super.onCreate(savedInstanceState);
        setContentView(2131492937);

        // For a package a.b the authority is a.b.provider; it goes with photoFileStorage into
        // cameraOutputPhotoManager, which GalleryController and PreviewRouter both receive.
        final String fileProviderAuthority = getPackageName() + ".provider";
        final PhotoFileStorage photoFileStorage = new PhotoFileStorage((Context) this, (String) null);
        final CompositeHolder cameraOutputPhotoManager = new CompositeHolder(this, fileProviderAuthority, photoFileStorage);

        // activity result events
        final ResultDispatcher resultDispatcher = new ResultDispatcher(this);
        // One instance is passed to AlbumPresenter, GalleryController and the gallery, so all
        // three hold the same selection store.
        final SelectionStore selectionStore = new SelectionStore();
        final ResultHandler[] resultHandlers = {new ActivityResultHandler(this)};
        // The dispatcher gets a single ActivityResultHandler for this activity; the same
        // dispatcher later reaches SelectionCallback and the presenter.
        resultDispatcher.handlers.addAll(Arrays.asList(resultHandlers));

        // toolbar as the support action bar
        final Toolbar toolbar = (Toolbar) findViewById(2131297124);
        final s9 delegate = (s9) t();
        // The toolbar block runs only when delegate.u is an Activity; otherwise it is skipped and
        // setup goes on with u().
        if (delegate.u instanceof Activity) {
            delegate.A();
            final iy0 actionBar = delegate.y;
            // If delegate.y is already an am3, illegalState is called with the message shown and
            // onCreate returns, so nothing below is built.
            if (actionBar instanceof am3) {
                Exceptions.illegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }
            delegate.z = null;
            if (actionBar != null) {
                actionBar.E();
            }
            delegate.y = null;
            // When findViewById found no toolbar, the else branch resets x.m to null instead of
            // installing a replacement.
            if (toolbar != null) {
                final CharSequence actionBarTitle = delegate.z();
                final n9 windowCallback = delegate.x;
                final e93 toolbarActionBar = new e93(toolbar, actionBarTitle, windowCallback);
                delegate.y = toolbarActionBar;
                delegate.x.m = toolbarActionBar.h;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.x.m = null;
            }
            delegate.b();
        }
        u();
        u().O(true);
        u().Q();

        final View rootView = findViewById(2131296932);
        // photoList is the RecyclerView that both grid layout managers below are bound to.
        final RecyclerView photoList = (RecyclerView) rootView;

        // controller params from intent
        final Intent intent = getIntent();
        // A missing extra falls back to 0 or false: without gallery_max_selected the limit is 0,
        // and without the two size extras the cache size is 0 by 0.
        final int maxPhotoAvailableToSelect = intent.getIntExtra("gallery_max_selected", 0);
        final int maxCacheWidth = intent.getIntExtra("gallery_max_width_image_in_cache", 0);
        final int maxCacheHeight = intent.getIntExtra("gallery_max_height_image_in_cache", 0);
        final Context2 maxCacheImageSize = new Context2(maxCacheWidth, maxCacheHeight);
        intent.getBooleanExtra("gallery_allow_camera", false);
        final boolean isOnlyNewFlow = intent.getBooleanExtra("gallery_new_flow", false);
        final boolean isDescriptionEnabled = intent.getBooleanExtra("gallery_is_description_enabled", false);
        final boolean showDescriptionPreview = intent.getBooleanExtra("gallery_show_description_preview", false);
        final boolean longClickEnabled = intent.getBooleanExtra("gallery_long_click_enabled", false);
        intent.getStringExtra("gallery_screen_name");

        final Object photoRepositoryCompanion = PhotoRepository.Companion;
        final ComponentScope repositoryScope = getComponentScope();
        // requireNonNull makes onCreate fail here with NullPointerException if the scope is null.
        // This one photoRepository is shared by the album source, both ArgProviders,
        // CallbackFactory, GalleryController, SelectionCallback and the presenter.
        final PhotoRepository photoRepository = new PhotoRepository(Objects.requireNonNull(repositoryScope));
        final ComponentScope imageLoaderScope = getComponentScope();
        final ServiceAdapter imageLoader = new ServiceAdapter(imageLoaderScope, 13);
        final ComponentScope eventBusScope = getComponentScope();
        final MultiTypeDelegate globalEventBus = new MultiTypeDelegate(eventBusScope);
        final CompositeHolder sharedHolder = CompositeHolder.getInstance();
        final ActivityState activityState = this.activityState;
        // plateViewModel combines the holder from CompositeHolder.getInstance() with this
        // activity's state and ends up inside screenHolder.
        final PlateViewModel plateViewModel = new PlateViewModel(sharedHolder, activityState);
        final ActionHandler screenActionHandler = new ActionHandler(28);
        final NumberPlateScreenController screenController = new NumberPlateScreenController(this, screenActionHandler);
        final LifecycleCleaner lifecycleCleaner = getLifecycleCleaner();
        final String title = getString(2131820688);
        final TitleProvider titleProvider = new TitleProvider(this, title);
        // The title comes from a string resource and is wrapped with the lifecycle cleaner in
        // titleHolder.
        final CompositeHolder titleHolder = new CompositeHolder(lifecycleCleaner, titleProvider);
        final ResultRegistry resultRegistry = getResultRegistry();
        final ResourceHolder resourceHolder = getResourceHolder();
        final AppConfigurator appConfigurator = new AppConfigurator(14);
        final ComponentHolder3 registryHolder = new ComponentHolder3(this, resultRegistry, resourceHolder, appConfigurator);
        // screenHolder bundles the view model, screen controller, cache size and title;
        // CallbackFactory, SelectionCallback and the presenter all receive this one instance.
        final ComponentHolder3 screenHolder = new ComponentHolder3(plateViewModel, screenController, maxCacheImageSize, titleHolder);
        final ComponentScope galleryScope = getComponentScope();
        // galleryLoader is shared by the gallery, GalleryController, galleryPresenter and the
        // presenter.
        final ImageDecoder galleryLoader = new ImageDecoder(imageLoader, globalEventBus, galleryScope);

        // span count: screen width divided by 160dp, at least 2
        final CompositeHolder screenMetrics = getCompositeHolder();
        final Object gridDefaults = GridLayoutManager.P;
        photoList.getContext();
        final Resources resources = photoList.getResources();
        // Integer division: if 160dp is 480 px, a 1080 px wide screen gives 1080 / 480 = 2 spans,
        // 1440 px gives 3, and a 400 px screen gives 0, which is raised to 2.
        final int spanCount = Math.max(2, screenMetrics.getScreenSize().x / DimensionUtils.dpToPx(resources, 160.0F));
        final GridLayoutManager layoutManager = new GridLayoutManager(spanCount);
        new RecyclerBinder(photoList, layoutManager, 28);

        final MessageSender messageSender = getMessageSender();
        // The album source is sized by the same selection limit that AlbumPresenter and the
        // gallery use.
        final AlbumSource albumSource = new Container(photoRepository, messageSender).create(maxPhotoAvailableToSelect);

        // album title
        final ViewGroup placement = (ViewGroup) findViewById(2131297149);
        final TextView placementTextView = (TextView) findViewById(2131296725);
        final TextView countTextView = (TextView) findViewById(2131297004);
        final CompositeHolder albumTitleHolder = new CompositeHolder(placement, placementTextView, countTextView, 23, false);

        // stateMap and, further down, selectionArgs are ArgProviders over the same repository,
        // built with 3 and 4 respectively.
        final ArgProvider stateMap = new ArgProvider(photoRepository, 3);
        final CallbackFactory albumCallback = new CallbackFactory(screenHolder, photoRepository, 1);
        // AlbumPresenter gets the title views, the selection limit, the shared selectionStore,
        // stateMap and albumCallback; both the gallery and the presenter receive it.
        final AlbumPresenter albumPresenter = new AlbumPresenter(
                albumTitleHolder,
                maxPhotoAvailableToSelect,
                selectionStore,
                stateMap,
                albumCallback
        );

        final ActionHandler menuProvider = new ActionHandler(29);
        final GalleryController galleryController = new GalleryController(
                this,
                imageLoader,
                galleryLoader,
                photoRepository,
                cameraOutputPhotoManager,
                selectionStore,
                menuProvider
        );

        // Multi-select is on only when the limit is above 1: a limit of 1, or 0 from a missing
        // extra, gives false, while 5 gives true. The second argument is whatever findByTag
        // returns for multiselect_gallery_dialog, and the third boolean is always true.
        final PhotoGallery photoPicker = DimensionUtils.buildGallery(
                this,
                findByTag("multiselect_gallery_dialog"),
                getLifecycleCleaner(),
                galleryLoader,
                albumSource,
                new SelectionCallback(resultDispatcher, screenHolder, photoRepository, 22),
                new GalleryListener(galleryController, 2),
                isOnlyNewFlow,
                maxPhotoAvailableToSelect > 1,
                true,
                globalEventBus,
                selectionStore,
                albumPresenter,
                isDescriptionEnabled
        );

        AlbumAdapter previewScreen;
        // showDescriptionPreview picks the preview: an ImageDecoder over a CryptoHelper when set,
        // a MessageSender otherwise; the chosen object goes to PreviewRouter and to the presenter.
        if (showDescriptionPreview) {
            final CryptoHelper previewHelper = new CryptoHelper(22);
            final ResourceHolder previewResources = getResourceHolder();
            previewScreen = new ImageDecoder(this, previewHelper, previewResources);
        } else {
            if (showDescriptionPreview) {
                ActionHandler.fail();
                return;
            }
            final ResourceHolder previewResources = getResourceHolder();
            previewScreen = new MessageSender(previewResources);
        }

        // photo preview
        final ResourceHolder photoPreviewResources = getResourceHolder();
        final ActivityHelper activityHelper = new ActivityHelper(22);
        // previewHolder pairs this activity with the resources and an ActivityHelper and is passed
        // only to the presenter.
        final ComponentHolder3 previewHolder = new ComponentHolder3(this, photoPreviewResources, activityHelper);

        final Object previewRouterCompanion = PreviewRouter.Companion;
        final ComponentScope routerScope = getComponentScope();
        final ComponentHolder3 componentHolder = this.componentHolder;
        final Container routerContainer = new Container(this, null);
        // PreviewRouter gets the activity's componentHolder field, the chosen preview, the camera
        // output manager and a Container built with a null second argument.
        final PreviewRouter previewRouter = new PreviewRouter(
                routerScope,
                componentHolder,
                previewScreen,
                cameraOutputPhotoManager,
                routerContainer
        );

        // photo list grid
        final CompositeHolder gridMetrics = getCompositeHolder();
        // gridConfig gets its own GridLayoutManager and RecyclerBinder on photoList, using the
        // same span formula as above, plus ItemMode 2 as primary and 0 as secondary; the presenter
        // receives this configuration.
        final GridConfig gridConfig = new GridConfig();
        photoList.getContext();
        final Resources gridResources = photoList.getResources();
        final int gridSpanCount = Math.max(2, gridMetrics.getScreenSize().x / DimensionUtils.dpToPx(gridResources, 160.0F));
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(gridSpanCount);
        gridConfig.layoutBinder = new RecyclerBinder(photoList, gridLayoutManager, 28);
        gridConfig.primaryMode = new ItemMode(2);
        gridConfig.secondaryMode = new ItemMode(0);

        final ActivityBinder activityBinder = new ActivityBinder(this);
        final MessageSender galleryMessageSender = getMessageSender();
        final ImageDecoder galleryPresenter = new ImageDecoder(photoPicker, galleryLoader, galleryMessageSender);
        final Resources activityResources = getResources();
        final MessageSender presenterMessageSender = getMessageSender();
        final ArgProvider selectionArgs = new ArgProvider(photoRepository, 4);

        // presenter
        new RecentPhotoPresenter(
                activityState,
                this,
                this,
                resultDispatcher,
                gridConfig,
                activityBinder,
                galleryPresenter,
                galleryLoader,
                previewRouter,
                activityResources,
                albumPresenter,
                albumSource,
                isOnlyNewFlow,
                longClickEnabled,
                showDescriptionPreview,
                galleryController,
                selectionArgs,
                photoRepository,
                imageLoader,
                globalEventBus,
                registryHolder,
                screenHolder,
                previewHolder,
                previewScreen,
                presenterMessageSender
        );
    }
}
