/*
 * Runs the photo search page as a chain of screens. The constructor's button listeners start
 * either a gallery pick or, once the camera permission is granted, a camera shot into a cache
 * file. Each answer feeds the next step: crop, then upload, which runs recognition and the photo
 * lookup on the executor and posts the outcome to the main thread. Every step goes through launch,
 * which registers a listener under its request code before starting the screen, so only RESULT_OK
 * answers move the chain on. onPlateSelected is called without a null check, so it must be set
 * before an upload succeeds.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.camera.ui.CameraActivity;
import com.norlavia.android.crop.ui.CropActivity;

import java.io.File;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploadResponse;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploader;

/**
 * Drives the photo search page: a photo shot (with the camera permission) or picked from the
 * gallery goes through the crop screen, is uploaded, and the plate the server recognised on it goes
 * to onPlateSelected; the page tells when none was found or the upload failed.
 */
public final class PhotoTabController {
    /**
     * Each step has its own request code, so the listeners registered under them in the launcher's
     * map do not replace one another.
     */
    public static final int PICK_REQUEST = 231;
    public static final int SHOOT_REQUEST = 232;
    public static final int CROP_REQUEST = 233;

    public final PhotoTabView view;
    public final ScreenPresenter permissionPresenter;
    public final CoroutineContexts contexts;
    public final RequestExecutor executor;
    public final AnalyticsSender analytics;
    public final LifecycleCoroutineScope scope;
    public final PropertyListener stateStore;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the first recognised plate on the main thread.
     */
    public Consumer<PlateData> onPlateSelected;

    public PhotoTabController(PhotoTabView view, ScreenPresenter permissionPresenter, CoroutineContexts contexts, RequestExecutor executor, AnalyticsSender analytics, LifecycleCoroutineScope scope, PropertyListener stateStore) {
        this.view = view;
        this.permissionPresenter = permissionPresenter;
        this.contexts = contexts;
        this.executor = executor;
        this.analytics = analytics;
        this.scope = scope;
        this.stateStore = stateStore;
        // The picked content Uri from the answer's data goes straight to the crop screen.
        view.galleryButton.setOnClickListener(v -> launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST,
                data -> crop(data.getData())));
        // shoot runs only after the presenter obtains CAMERA; the string resource is the text used
        // for sending the user to settings.
        view.cameraButton.setOnClickListener(v -> permissionPresenter.withPermission(Manifest.permission.CAMERA,
                R.string.permission_camera_settings, this::shoot));
    }

    public void shoot() {
        Context context = view.view.getContext();
        // The millisecond timestamp gives each shot its own cache file.
        File photo = new File(context.getCacheDir(), "search_photo_" + System.currentTimeMillis() + ".jpg");
        // The camera's answer Intent is not read; the crop uses the file that was passed to the
        // camera as its output.
        launch(new Intent(context, CameraActivity.class).putExtra("output_photo_file_uri", new OutputPhotoUri(photo)),
                SHOOT_REQUEST, data -> crop(Uri.fromFile(photo)));
    }

    /** The crop goes into a new file of the cache. */
    public void crop(Uri photo) {
        Context context = view.view.getContext();
        // The target is passed to the crop screen, but upload takes the Uri from the crop's result
        // extra, not this file.
        File target = new File(context.getCacheDir(), "search_crop_" + System.currentTimeMillis() + ".jpg");
        launch(new Intent(context, CropActivity.class).putExtra("extra_source_image_uri", photo)
                .putExtra("extra_result_image_uri", Uri.fromFile(target)), CROP_REQUEST,
                data -> upload(((CropResult) data.getParcelableExtra("result_cropped_image")).uri));
    }

    public void upload(Uri photo) {
        // The recognising status is shown on the main thread before any background work starts.
        view.showMessage(R.string.search_photo_recognizing);
        AppComponent3 app = AppComponentHolder.get();
        PhotoUploader uploader = new PhotoUploader(app.getApiClient(), new FileCache2(new FileCache1(app.getGson(), 22,
                PhotoUploadResponse.class), null), app.getDeviceInfo(), new CrashReporter(app.getErrorReporter()::onError));
        executor.execute(() -> {
            ApiPhoto uploaded;
            try {
                // The upload and the lookup by the returned id both block the executor thread; an
                // Exception from either shows the failure text and ends the task.
                uploaded = app.getPhotoSearchRepository().findById(PhotoUploader.upload(uploader, photo, null, 2));
            } catch (Exception e) {
                mainHandler.post(() -> view.showMessage(R.string.search_photo_failed));
                return;
            }
            mainHandler.post(() -> {
                // A null photo or one without plates counts as nothing found.
                if (uploaded == null || uploaded.carplates.isEmpty()) {
                    view.showMessage(R.string.search_photo_not_found);
                    return;
                }
                // Clears the recognising status before the plate is handed on.
                view.showMessage(0);
                // Only the first plate is used, and the cast assumes a RussianLicencePlate.
                onPlateSelected.accept(((RussianLicencePlate) uploaded.carplates.get(0)).plateData());
            });
        });
    }

    /** Starts a screen from the search section; its answer, once RESULT_OK, goes to onResult. */
    public void launch(Intent intent, int requestCode, Consumer<Intent> onResult) {
        // The fragment is reached through the permission presenter's holder; each cast assumes
        // those concrete types.
        ArchyFragment fragment = (ArchyFragment) ((ComponentHolder) permissionPresenter.first).permissionStarter.fragment;
        ActivityLauncher launcher = ((ActivityIntentLauncher) fragment.getIntentLauncher()).launcher;
        // The listener is registered before the launch so the answer finds it; a later launch with
        // the same code replaces it.
        launcher.resultDispatcher.listeners.put(requestCode, (resultCode, data) -> {
            // A cancelled or failed answer ends the chain silently.
            if (resultCode == Activity.RESULT_OK) {
                onResult.accept(data);
            }
            return null;
        });
        launcher.launch(intent, requestCode);
    }
}
