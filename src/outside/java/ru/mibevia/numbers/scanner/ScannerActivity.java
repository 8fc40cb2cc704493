/*
 * Runs the scanner screen: a camera preview, a gallery picker, and a presenter that searches by
 * photo through an overlay view. A photo from the camera or the gallery is recorded as a path in a
 * persisted state field and passed to the presenter. The camera is stopped while that photo is
 * handled. Resetting clears the path, restarts the camera and resets the presenter. The activity
 * owns the camera controller and forwards saved state and activity results to the gallery picker.
 */
package ru.mibevia.numbers.scanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.norlavia.android.archy.BaseActivity;
import com.norlavia.android.archy.state.StateField;
import com.norlavia.android.commons.util.CameraImageProvider;
import com.norlavia.android.commons.util.UriConverter;
import com.norlavia.android.ui.multiselectgallery.GalleryPicker;

import java.util.List;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.add.AddComponent;
import ru.mibevia.numbers.add.search.AddSearchPresenter;
import ru.mibevia.numbers.app.AnalyticsTracker;
import ru.mibevia.numbers.app.core.AppComponent;
import ru.mibevia.numbers.app.error.CameraErrorHandler;
import ru.mibevia.numbers.common.ui.WindowStyler;
import ru.mibevia.numbers.databinding.ActivityScannerBinding;
import ru.mibevia.numbers.databinding.SearchByPhotoBinding;
import ru.mibevia.numbers.scanner.ui.FlashControl;
import ru.mibevia.numbers.scanner.ui.PhotoSearchView;
import ru.mibevia.numbers.scanner.ui.ScannerButtons;
import ru.mibevia.numbers.scanner.ui.ScannerLayoutController;

public class ScannerActivity extends BaseActivity {
    private ScannerPresenter scannerPresenter;

    private ScannerCameraController cameraController;
    private GalleryPicker galleryController;
    private AnalyticsTracker analytics;

    /**
     * Holds the Uri string of the photo being processed, or null when there is none.
     */
    private StateField photoPathStore = new StateField("path_to_photo");

    private final ScannerPresenter.ResetAction resetAction = this::resetScanner;
    /**
     * Reads cameraController only when called. That works even though the field is assigned later
     * in onCreate, provided no call comes before that.
     */
    private final FlashControl.CameraSwitchListener cameraSwitchListener = new FlashControl.CameraSwitchListener() {
        @Override
        public void setFlashEnabled(boolean enabled) {
            cameraController.setFlashEnabled(enabled);
        }
    };
    /**
     * Bound to this activity; ScannerCameraController invokes it on the main thread with the saved
     * file's Uri.
     */
    private final OnPhotoTakenListener photoTakenListener = ScannerActivity.this::onCameraPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the path is read further down, so a value kept for the previous
        // instance is seen there.
        stateRegistry().register(photoPathStore);

        AppComponent appComponent = App.getAppComponent();
        analytics = appComponent.analytics;
        AddComponent addComponent = App.getAddComponent();
        CameraErrorHandler cameraErrorHandler = appComponent.errorModule.cameraErrorHandler;

        ActivityScannerBinding binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Translucent window styling and the ScannerLayoutController built from the styler and
        // these views are set up only on API 19 and above; the layout controller is not kept in a
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowStyler windowStyler = new WindowStyler(getWindow(), getResources());
            windowStyler.setTranslucent();

            new ScannerLayoutController(
                    windowStyler,
                    binding.container,
                    binding.toolbarFrame,
                    binding.bottomContainer);
        }

        // The flash button routes changes through cameraSwitchListener, which reaches the camera
        // controller created two statements later.
        FlashControl flashControl = new FlashControl(binding.flashButton, cameraSwitchListener);
        ScannerButtons buttons = new ScannerButtons(
                binding.switchCamButton,
                binding.takePictureButton,
                binding.helpToast
        );
        // The controller registers itself on this lifecycle and reads its lens flag from the same
        // state registry as photoPathStore.
        cameraController = new ScannerCameraController(
                buttons, binding.camera, flashControl, photoTakenListener, cameraErrorHandler, getLifecycle(),
                stateRegistry());
        binding.backButton.setOnClickListener(this::onBackClick);

        SearchByPhotoBinding overlay = SearchByPhotoBinding.inflate(getLayoutInflater());
        binding.container.addView(overlay.getRoot());
        PhotoSearchView photoSearchView = new PhotoSearchView(
                overlay.container,
                overlay.photo,
                overlay.loadingView,
                overlay.errorContainer,
                overlay.errorOk,
                overlay.errorCancel
        );

        photoSearchView.hide();
        scannerPresenter = new ScannerPresenter(
                photoSearchView,
                resetAction,
                new AddSearchPresenter(appComponent.apiModule.api, getLifecycle(), addComponent.searchRepository,
                        addComponent.photoRepository),
                App.getAppComponent().routerFactory.create((Activity) this),
                analytics
        );

        // A photo saved before the activity was recreated is processed again
        String path = (String) photoPathStore.get();
        if (path != null) {
            // This runs before galleryController exists; processPhoto uses only the presenter and
            // the camera controller, both already built.
            processPhoto(UriConverter.parse(path), ScannerHelper.CAMERA);
        }

        galleryController = new GalleryPicker(
                permissionHelper(),
                this,
                this::startActivityForResult,
                new CameraImageProvider(
                        this,
                        getPackageName() + ".imageForCameraProvider",
                        null
                ),
                new GalleryPicker.Listener() {
                    @Override
                    public void onCancel(int photoId) {
                    }

                    @Override
                    public void onError(int photoId, int requestId) {
                    }

                    @Override
                    public void onPhotosPicked(int requestId, List<Uri> photoUri) {
                        // The request code decides the source: anything other than GALLERY is
                        // tracked as a camera photo.
                        ScannerHelper helper = ScannerHelper.fromRequestCode(requestId);
                        analytics.trackEvent(
                                R.string.ga_scanner,
                                R.string.ga_scanner_photo_loading,
                                helper == ScannerHelper.GALLERY
                                        ? R.string.ga_from_gallery
                                        : R.string.ga_from_camera
                        );

                        // Only the first picked Uri is stored and processed. Storing it before
                        // processing lets a recreated activity pick it up again.
                        photoPathStore.set(UriConverter.format(photoUri.get(0)));
                        processPhoto(photoUri.get(0), helper);
                    }
                }
        );
        // Restores what saveState wrote in onSaveInstanceState.
        galleryController.restoreState(savedInstanceState);
        binding.galleryButton.setOnClickListener(this::onGalleryClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onGalleryClick(View v) {
        galleryController.open(1);
    }

    private void processPhoto(Uri photoUri, ScannerHelper helper) {
        scannerPresenter.onPhoto(photoUri, helper);
        // Stops the camera directly rather than waiting for ON_STOP; resetScanner restarts it
        // through startCamera.
        cameraController.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        galleryController.saveState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        galleryController.onActivityResult(requestCode, resultCode, data);
    }

    private void resetScanner() {
        // Clearing the path first keeps a later recreation from reprocessing a photo that has been
        // dismissed; then the camera restarts and the presenter resets.
        photoPathStore.set((String) null);
        cameraController.startCamera();
        scannerPresenter.reset();
    }

    private void onCameraPhoto(Uri photoFileUri) {
        analytics.trackEvent(
                R.string.ga_scanner,
                R.string.ga_scanner_photo_loading,
                R.string.ga_from_camera
        );
        // Stored before processing, as on the gallery path, so the photo is picked up again after
        // recreation.
        photoPathStore.set(UriConverter.format(photoFileUri));
        processPhoto(photoFileUri, ScannerHelper.CAMERA);
    }

    /**
     * Implemented here by onCameraPhoto, and called by ScannerCameraController after a shot is
     * saved.
     */
    public interface OnPhotoTakenListener {
        void onPhotoTaken(Uri file);
    }
}
