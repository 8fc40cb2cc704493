/*
 * Hosts a screen that uploads a batch of photo URIs and wires together the controllers that react
 * to it. The URIs come from a saved list state or, the first time, from the launching intent. That
 * collection is passed to the uploading, no-numbers dialog and rate-app controllers.
 * MultiUploadingViewController owns deletions and notifies the toolbar, dialog, rate-app and
 * finish listeners with the remaining URIs. finish() discards every listed URI from the photo
 * store, and removePhoto() removes one by grid position from the view, cache and saved list.
 */
package ru.mibevia.numbers.multiupload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import core.common.android.analytics.tracking.AnalyticsTracker;
import core.common.android.app.BaseActivity;
import core.common.android.app.rating.review.data.prefs.RateAppPrefs;
import core.common.android.app.state.ListState;
import core.common.android.app.ui.toolbar.ToolbarController;
import core.common.android.media.photo.PhotoUri;
import core.common.android.nps.intent.NPSIntentReader;
import core.common.android.nps.scope.NPSScope;
import core.common.di.ScopeInjector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import lib.app.core.analytics.AnalyticsScope;
import lib.app.core.edit.scope.PhotoEditScope;
import lib.app.core.features.FeaturesScope;
import lib.app.core.multiupload.Navigator;
import lib.app.core.multiupload.control.dialog.DialogScheduler;
import lib.app.core.multiupload.control.dialog.NoNumbersDialog;
import lib.app.core.multiupload.model.UploadItem;
import lib.app.core.multiupload.store.PhotoStore;
import lib.app.core.multiupload.view.ExitDialogController;
import lib.app.core.multiupload.view.PhotoGridView;
import lib.app.core.multiupload.view.ToolbarView;
import lib.app.core.nps.NpsPrompt;
import lib.app.core.rate.RateApp;
import lib.app.core.rate.RateAppPolicy;
import lib.app.core.rate.RateAppSource;
import lib.app.core.rate.dialog.RateAppDialog;
import lib.app.core.rate.storage.RateAppStorage;
import lib.app.core.resources.ResourceProvider;
import lib.app.core.ui.window.WindowSize;
import lib.app.core.upload.PhotoUploadScope;
import lib.app.core.upload.config.RateAppConfig;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.analytics.ScreenLogController;
import ru.mibevia.numbers.analytics.ScreenshotAnalyticsController;
import ru.mibevia.numbers.common.ui.grid.GridSetupController;
import ru.mibevia.numbers.multiupload.control.MultiUploadToolbarController;
import ru.mibevia.numbers.multiupload.control.MultiUploadingViewController;
import ru.mibevia.numbers.multiupload.control.NoNumbersDialogController;

public class MultiUploadActivity extends BaseActivity {
    public final AnalyticsScope analyticsSettings = ScopeInjector.get(AnalyticsScope.class);
    public final PhotoUploadScope services = ScopeInjector.get(PhotoUploadScope.class);
    public final PhotoEditScope photoRepository = ScopeInjector.get(PhotoEditScope.class);
    public final NPSScope networkSettings = ScopeInjector.get(NPSScope.class);
    public final FeaturesScope userSettings = ScopeInjector.get(FeaturesScope.class);
    public final ResourceProvider resourceProvider = ScopeInjector.get(ResourceProvider.class);
    /**
     * Named list state that holds the URIs to upload, so the activity reads it before falling back
     * to the intent.
     */
    public final ListState<PhotoUri> urisToUploadState = new ListState<>("urisToUpload");
    public PhotoStore photoStore;
    public MultiUploadingViewController uploadingView;
    public ExitDialogController exitDialogController;

    /**
     * Only the last ten photos are kept. Given 15 photos, subList(5, 15) keeps indices 5 through
     * 14. The origin code is stored under "from".
     */
    public static Intent createIntent(Context context, List<PhotoUri> photos, int from) {
        Intent intent = new Intent(context, MultiUploadActivity.class);
        if (photos.size() > 10) {
            photos = photos.subList(photos.size() - 10, photos.size());
        }
        // Copying into a fresh ArrayList stores a standalone list in the extra, not the caller's
        // list or a subList view of it.
        intent.putExtra("images", new ArrayList<>(photos));
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * The saved state wins over the intent extra. Writing the result back means later calls,
     * including the one in finish(), return the same list even after removePhoto has edited it.
     */
    public final Collection<PhotoUri> getUrisToUpload() {
        ArrayList<PhotoUri> uris = urisToUploadState.get();
        if (uris == null) {
            uris = getIntent().getParcelableArrayListExtra("images");
        }
        urisToUploadState.set(uris);

        return uris;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_upload);
        Toolbar toolbar = findViewById(R.id.toolbar);
        RecyclerView list = findViewById(R.id.list);

        AnalyticsTracker tracker = analyticsSettings.tracker;
        // The state is registered before the URIs are read below, and before the controllers that
        // receive them are created.
        getStateRegistry().register(urisToUploadState);
        ToolbarController toolbarController = new ToolbarController(toolbar, this);
        PhotoGridView gridView = new PhotoGridView(list, services.errorLogger());
        new GridSetupController(gridView, new WindowSize(getWindowManager()), getLifecycle());
        Collection<PhotoUri> uris = getUrisToUpload();

        photoStore = services.photoStore();
        // The lambda reads the exitDialogController field when it runs, not now. The field is
        // still null at this point, so the check guards against dialogs being scheduled before the
        // exit dialog exists.
        DialogScheduler dialogManager = new DialogScheduler(() -> exitDialogController != null && exitDialogController.isShowing());
        NoNumbersDialogController noNumbersDialogController = new NoNumbersDialogController(
                photoStore,
                uris,
                new NoNumbersDialog(this, findWidget("noNumbersDialogWidget"), getDialogs()),
                dialogManager,

                getStateRegistry(),
                getLifecycle()
        );

        RateAppStorage rateAppStorage = new lib.app.core.rate.storage.RateAppStorage(
                getAppContext(),
                new RateAppConfig(null, services.photoConfig()),
                resourceProvider.getStrings(getAppContext())
        );
        // The same policy instance goes to both RateApp and the multi-upload controller, so the
        // show check and the dialog use one set of rules.
        final lib.app.core.rate.RateAppPolicy rateAppPolicy = new lib.app.core.rate.RateAppPolicy(analyticsSettings.rateAppEvents.get(), services.rateAppSettings());
        final RateApp rateApp = new RateApp(rateAppStorage,
                new RateAppDialog(this, findWidget("rateAppDialog"), getDialogs()),
                rateAppPolicy,
                getStateRegistry(),
                tracker,
                RateAppSource.FROM_MULTIUPLOAD,
                () -> null,
                resourceProvider.getSettings(),
                new RateAppPrefs(getAppContext(), resourceProvider.getSettings())
        );
        // Registers itself with the lifecycle and offers the rating prompt once no finished photo
        // lacks ratings.
        RateAppMultiUploadController rateAppMultiUploadController = new RateAppMultiUploadController(photoStore, uris, rateApp, rateAppPolicy, getLifecycle());

        Navigator navigator = new Navigator(getAppContext(),
                services.router(),
                getNavigationFactory());
        // The toolbar starts with the size of the initial URI collection and later gets counts
        // from the uploading controller's listener calls.
        MultiUploadToolbarController controller = new MultiUploadToolbarController(photoStore, new ToolbarView(toolbarController, getToolbarText()), uris.size(), getLifecycle(), navigator);
        // The navigator reports a grid position, which is routed to removePhoto. Unit.INSTANCE
        // satisfies the Kotlin function type's return value.
        navigator.setRemoveHandler(it -> {
            removePhoto(it);
            return Unit.INSTANCE;
        });

        // Must be created before the uploading controller, which receives it and sets its
        // exit-confirmed callback.
        exitDialogController = new ExitDialogController(findWidget("sure_wanna_uiti_otsuda?"), getDialogs(), this, dialogManager);
        uploadingView = new MultiUploadingViewController(gridView,
                photoStore,
                uris,
                navigator,
                photoRepository.imageEditor(),
                getLifecycle(),
                tracker,
                getPermissionRequester(),
                new NpsPrompt(
                        "drom_nomerogram_add_photos",

                        services.preferences(),
                        TimeUnit.DAYS.toMillis(30),

                        userSettings.getFeatures(),
                        networkSettings.getNetwork(),
                        getAppContext(),
                        new NPSIntentReader()
                ),
                getBackButtonController(),
                exitDialogController,
                services.errorLogger()
        );

        // Listeners are kept in a HashSet, so the order of these calls does not fix the order in
        // which they are notified. Each one receives the remaining URIs after a delete.
        uploadingView.addListener(noNumbersDialogController);
        uploadingView.addListener(controller);
        // When the last photo is deleted and the URI set is empty, the screen closes, and finish()
        // discards whatever is left.
        uploadingView.addListener(photos -> {
            if (photos.size() == 0) {
                finish();
            }
        });
        uploadingView.addListener(rateAppMultiUploadController);
        new ScreenshotAnalyticsController(new ScreenLogController(R.string.ga_screen_multiupload, tracker, getLifecycle()), getScreenshotDetector(), getContentResolver());
    }

    /**
     * Discards every URI still in the upload list from the photo store before the activity
     * finishes. This relies on photoStore having been set in onCreate.
     */
    @Override
    public void finish() {
        for (PhotoUri uri : getUrisToUpload()) {
            photoStore.discard(uri);
        }
        super.finish();
    }

    /**
     * getPhotoAt also deletes the item through the controller's delete listener: it drops it from
     * the URI collection, the view and the store, and notifies listeners. This method then removes
     * the cache entry at the same position and the matching URI from the saved list.
     */
    public final void removePhoto(int position) {
        UploadItem removed = uploadingView.getPhotoAt(position);
        services.getPhotoCache().remove(position);

        if (removed != null) {
            //remove photo from state
            ArrayList<PhotoUri> state = urisToUploadState.get();
            // Only the first URI with the same path is removed. The break ends the loop right
            // after the removal, so the for-each iterator is never advanced over the modified
            // list.
            for (PhotoUri uri : state) {
                if (uri.path.equals(removed.path)){
                    state.remove(uri);
                    break;
                }
            }
            urisToUploadState.set(state);
        }
    }
}
