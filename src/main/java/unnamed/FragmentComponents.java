/*
 * Holds the profile screen's view scope: it inflates the root layout once on first use, and its
 * controller callback builds the profile's controllers over that view. The controllers, the
 * interactor and this class talk through four shared flows created in createControllers, all
 * running in one coroutine scope that is cancelled when the view's lifecycle is destroyed. Two
 * activity-result launchers are registered there, one for the plate-edit screen and one for the
 * photo picker, and both are unregistered when the view is destroyed. Before getController's
 * callback runs, every controller field is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.multiselectgallery.pickerphoto.ui.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import analytics.ActionQueue;
import carwidget.CarWidget;
import empty.EmptyListWidget;
import flowext.FlowExtKt;
import item.PhotoItemWidgetFactory;
import item.UploadingPhotoItemWidgetFactory;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import list.ListWidget;
import main.MainRouter;
import navigation.ProfileRouter;
import navigation.Router;
import photos.ProfilePhotosInteractor;
import photos.SelectedPhotos;
import photos.views.PhotosViewsInteractor;
import progress.GroupScreenHandler;
import refresh.SwipeToRefreshWidget;
import repository.PhotosUploadRepository;
import ru.mibevia.number.profile.fragment.ui.gamification.GamificationInfoController;
import ru.mibevia.number.profile.fragment.ui.list.PhotosListController;
import ru.mibevia.number.profile.fragment.ui.list.PhotosUploadController;
import ru.mibevia.numbers.core.ui.NoScrollToFocusGridLayoutManager;
import ru.mibevia.numbers.databinding.FragmentProfileBinding;
import ru.mibevia.numbers.profile.EmptyProfileController;
import ru.mibevia.numbers.profile.ProfileScreenBarsColorsController;
import ru.mibevia.numbers.profile.personalization.CarWidgetController;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.core.photo.PhotoMapper;
import uploadevent.UploadsChanged;
import uploadservice.PhotoUploadServiceRouter;
import widget.EmptyProfileWidget;
import widget.GamificationInfoWidget;

/**
 * The profile screen's view scope (ProfileFragment): the fragment and the container its view goes
 * into, the root view inflated from them once, and the profile's controllers, built over the app
 * graph when the view's state is restored.
 */
public final class FragmentComponents implements ViewComponentHolder {
    /**
     * Null until getInflatedView first runs. Volatile so that the view published inside the
     * synchronized block is seen by threads that skip the lock.
     */
    public volatile View rootView;
    public final ArchyFragment fragment;
    public final ViewGroup container;
    public final PhotoSearchRepository photoSearchRepository;
    public final LocalDao localDao;
    public final PhotoFetchListener uploadResultDispatcher;
    public final ProviderHolder photosCount;
    public final PlateStorageHolder levels;
    public final PhotosViewsCountLoader viewsLoader;
    /**
     * Only the second constructor sets this; the first leaves it null, and createControllers hands
     * it to the car widget controller and its state holder as it is.
     */
    public ReportRepository carLook;
    /**
     * This and the controller fields below are filled only by createControllers.
     */
    public CarWidgetController carWidgetController;
    public ProfileScreenBarsColorsController barsColorsController;
    public GamificationInfoController gamificationInfoController;
    public PhotosListController photosListController;
    public PhotosUploadController photosUploadController;
    public ProfilePhotosInteractor photosInteractor;
    public ProfileRouter profileRouter;
    public EmptyProfileController emptyProfileController;

    public FragmentComponents(ArchyFragment fragment, ViewGroup container, PhotoSearchRepository photoSearchRepository,
                              LocalDao localDao, PhotoFetchListener uploadResultDispatcher, ProviderHolder photosCount,
                              PlateStorageHolder levels, PhotosViewsCountLoader viewsLoader) {
        this.fragment = fragment;
        this.container = container;
        this.photoSearchRepository = photoSearchRepository;
        this.localDao = localDao;
        this.uploadResultDispatcher = uploadResultDispatcher;
        this.photosCount = photosCount;
        this.levels = levels;
        this.viewsLoader = viewsLoader;
    }

    /**
     * The scope of the app graph: the profile's photos, uploads and the upload service's events, the
     * photos count and levels the level dialog shares, the views count.
     */
    public FragmentComponents(ArchyFragment fragment, ViewGroup container, AppComponent3 component, ProviderHolder photosCount,
                              PlateStorageHolder levels, ReportRepository carLook) {
        // The repository and the upload bindings share the main database's LocalDao. DispatcherSet
        // passes the device id to the repository, and the views loader gets the same API client as
        // the repository.
        this(fragment, container, new PhotoSearchRepository(new DispatcherSet(component.getDeviceInfo()), component.getApiClient(),
                        component.getGson(), new PhotoMapper(), component.getMainDatabase().getLocalDao()),
                component.getMainDatabase().getLocalDao(), component.getUploadResultDispatcher(), photosCount, levels,
                new PhotosViewsCountLoader(new HolderAdapter(component.getApiClient())));
        this.carLook = carLook;
    }

    @Override
    public final View getView() {
        return getInflatedView();
    }

    @Override
    public final ABController getController() {
        // Every call returns a fresh method reference, but running it builds the controllers only
        // once, because of the guard in createControllers.
        return this::createControllers;
    }

    /** Builds the profile's controllers once, on the view's lifecycle, in a scope that ends with the view. */
    public final void createControllers() {
        // photosListController serves as the built-once marker. It is assigned only after the
        // scope and the editor launcher are set up, so a build that throws before that point is
        // redone on the next call.
        if (photosListController != null) {
            return;
        }
        Lifecycle lifecycle = fragment.getViewLifecycle();
        // With a SupervisorJob, one failed child coroutine does not cancel the others.
        // Main.immediate runs work at once when the caller is already on the main thread, instead
        // of re-posting it.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Cancelling here stops every collector and send launched in the scope, so nothing
                // touches the view after it is destroyed.
                CoroutineScopeKt.cancel(scope, null);
            }
        });
        Context context = fragment.requireContext();
        FragmentProfileBinding binding = FragmentProfileBinding.bind(getInflatedView().findViewById(R.id.profile_content));
        // Each flow keeps no replay and has 64 buffer slots. With SUSPEND, a sender waits when the
        // buffer is full rather than dropping events.
        MutableSharedFlow outEvents = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        MutableSharedFlow listEvents = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        MutableSharedFlow uploadEvents = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        MutableSharedFlow headerEvents = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        // The plate-edit screen's answers go by their result codes: after a removal (1341, the mapper) or an
        // appeal (1338, 1342, the pending queue) the list and its header load again.
        SearchFeatureHub edits = new SearchFeatureHub();
        // A single lambda fills both fields, so a removal and an appeal refresh the same way: both
        // send Refresh into outEvents.
        edits.pendingQueue = edits.mapper = (Function0<kotlin.Unit>) () -> {
            FlowExtKt.send(outEvents, scope, PhotosListController.OutEvent.Refresh.INSTANCE);
            return kotlin.Unit.INSTANCE;
        };
        // The launcher is registered on the activity's registry under a fixed key, not on the
        // fragment. It is unregistered in the view's onDestroy observer below.
        ActivityResultLauncher<Intent> editor = fragment.requireActivity().getActivityResultRegistry().register("profile_photo_edit",
                new ActivityResultContracts.StartActivityForResult(),
                result -> new ResultCallbackHandler(edits, result.getResultCode()).onActivityResult(result.getData()));
        Router router = new Router(context, editor);
        PhotosUploadRepository uploads = new PhotosUploadRepository(localDao);
        // A two-column grid, and the same manager instance goes to the list controller.
        GridLayoutManager layoutManager = new NoScrollToFocusGridLayoutManager(2);
        binding.list.setLayoutManager(layoutManager);

        // The list controller, the upload controller and the interactor all receive outEvents. The
        // interactor also holds listEvents, uploadEvents and headerEvents, which the other
        // controllers receive.
        photosListController = new PhotosListController(lifecycle, listEvents, outEvents, scope, router, new Toaster(context),
                new ListWidget(binding.list), new GroupScreenHandler(binding.loadingView), layoutManager,
                new SwipeToRefreshWidget(binding.swipeToRefresh), new PhotoItemWidgetFactory(), new UploadingPhotoItemWidgetFactory(),
                new GroupScreenHandler.Factory(), new EmptyListWidget(binding.emptyProfileContainer), new ActionQueue());
        photosUploadController = new PhotosUploadController(lifecycle, scope, uploadEvents, outEvents, uploadResultDispatcher,
                uploads, router);
        photosInteractor = new ProfilePhotosInteractor(lifecycle, scope, outEvents, listEvents, uploadEvents, headerEvents,
                photoSearchRepository, uploads, router);
        // The next page is asked for once the list cannot scroll further down.
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, and also for a list shorter than
                // the view. Every scroll event in that state calls loadMore again.
                if (!recyclerView.canScrollVertically(1)) {
                    photosInteractor.loadMore();
                }
            }
        });
        profileRouter = new ProfileRouter(fragment.getParentFragmentManager());
        // The empty profile's picture is its add entry. The add-photo event opens the picker; the photos
        // picked there go to the profile router.
        binding.profileCarImage.setOnClickListener(v -> router.addPhoto());
        ActivityResultLauncher<Intent> picker = fragment.requireActivity().getActivityResultRegistry().register(
                "profile_photo_picker", new ActivityResultContracts.StartActivityForResult(), result -> photosPicked(context, result));
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Both registry launchers are dropped with the view, so a later result does not
                // reach a destroyed view's controllers.
                picker.unregister();
                editor.unregister();
            }
        });
        FlowExtKt.collect(outEvents, scope, event -> {
            // Only AddPhoto is handled by this collector; all other out events pass it by.
            if (event == PhotosListController.OutEvent.AddPhoto.INSTANCE) {
                picker.launch(pickerIntent(context));
            }
            return kotlin.Unit.INSTANCE;
        });
        // The empty profile's entry: picked photos go to the upload service, then the uploads are read again.
        emptyProfileController = new EmptyProfileController(new EmptyProfileWidget(binding.emptyProfileContainer), profileRouter,
                new MainRouter(context), new PhotoUploadServiceRouter(context),
                () -> FlowExtKt.send(outEvents, scope, UploadsChanged.INSTANCE));
        // The empty profile's refresh reloads the list by the same Refresh event the edit results
        // use.
        emptyProfileController.setRefreshCallback(() -> {
            FlowExtKt.send(outEvents, scope, PhotosListController.OutEvent.Refresh.INSTANCE);
            return kotlin.Unit.INSTANCE;
        });
        lifecycle.addObserver(emptyProfileController);
        gamificationInfoController = new GamificationInfoController(headerEvents, scope, lifecycle,
                profileRouter,
                new GamificationInfoWidget(getInflatedView().findViewById(R.id.profile_gamification_info)), levels, photosCount,
                new PhotosViewsInteractor(viewsLoader, scope));
        // The car widget in the saved colours and frame, redrawn when the pickers change them.
        carWidgetController = new CarWidgetController(lifecycle, carLook,
                new CarWidget(getInflatedView().findViewById(R.id.profile_car_widget)),
                new StateHolder3(carLook, new NotificationContext(context, 2)));
        // In the night theme the status bar and the toolbar take the dark profile colour.
        barsColorsController = new ProfileScreenBarsColorsController(new ThemeSettings(context), context.getResources(),
                fragment.requireActivity(), (Toolbar) binding.toolbar, lifecycle);
    }

    /**
     * As PhotoPickerLauncher.launchPicker: below Android 13 the app's own picker, from 13 on the
     * system picker (the app's own picker where the device has none).
     */
    public static Intent pickerIntent(Context context) {
        // The helper is called only on API 33 or higher, and may still return null. Either way the
        // code falls back to the app's own picker. The limit of 30 matches gallery_max_selected
        // below.
        Intent pick = Build.VERSION.SDK_INT >= 33 ? new PhotoPickerHelper(context, 1).createPickImagesIntent(30) : null;
        if (pick != null) {
            return pick;
        }
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("gallery_max_selected", 30);
        intent.putExtra("gallery_allow_camera", true);
        // Images the app's picker caches are limited to 2048 by 2048 pixels.
        intent.putExtra("gallery_max_width_image_in_cache", 2048);
        intent.putExtra("gallery_max_height_image_in_cache", 2048);
        intent.putExtra("gallery_new_flow", false);
        intent.putExtra("gallery_long_click_enabled", false);
        intent.putExtra("gallery_is_description_enabled", false);
        intent.putExtra("gallery_show_description_preview", false);
        intent.putExtra("gallery_screen_name", "Profile");
        return intent;
    }

    /** The picked photos, read as the main screen's gallery pick reads them (ActivityContract kind 18). */
    public final void photosPicked(Context context, ActivityResult result) {
        // Nothing is routed when the parsed list is empty.
        List<Uri> uris = new ActivityContract(18).parseResult(result.getResultCode(), result.getData());
        ArrayList<PickedPhoto> photos = new ArrayList<>();
        for (Uri uri : uris) {
            // The MIME type is read from the content resolver and is null when the provider does
            // not report one.
            photos.add(new PickedPhoto(uri, context.getContentResolver().getType(uri)));
        }
        // An empty selection leaves the profile router untouched.
        if (!photos.isEmpty()) {
            profileRouter.photosSelected(new SelectedPhotos(photos, PhotoSource.FROM_UPLOAD));
        }
    }

    // Inflates the layout once into the container without attaching it.
    public final View getInflatedView() {
        // The first check skips the lock once the view exists. The second check inside the lock
        // stops two threads from both inflating.
        if (this.rootView == null) {
            synchronized (this) {
                if (this.rootView == null) {
                    LayoutInflater inflater = this.fragment.getLayoutInflater();
                    // With attachToRoot false, the container only supplies layout parameters; the
                    // view is returned unattached for the caller to place.
                    this.rootView = inflater.inflate(2131493051, this.container, false);
                }
            }
        }
        return this.rootView;
    }
}
