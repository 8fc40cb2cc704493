package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norlavia.android.archy.state.StateRegistry;

import java.util.ArrayList;
import java.util.Collections;

import ru.mibevia.numbers.app.error.CameraErrorHandler;
import ru.mibevia.numbers.databinding.ActivityScannerBinding;
import ru.mibevia.numbers.scanner.ScannerCameraController;
import ru.mibevia.numbers.scanner.ui.FlashControl;
import ru.mibevia.numbers.scanner.ui.ScannerButtons;

/**
 * The scanner screen's component (ScannerActivity): the camera with its flash, switch and shutter
 * buttons, and the gallery. It recognises nothing itself: a photo taken or picked is queued for upload
 * and goes on to the search by photo, the upload screen, which shows the photo sets of the plate
 * recognised on it.
 */
public final class ScannerComponent implements Consumable {
    public final ParentFragment host;
    public final CameraErrorHandler cameraErrorHandler;
    public final ActivityResultLauncher<String> galleryLauncher;
    public ActivityScannerBinding binding;

    public ScannerComponent(ParentFragment host, CameraErrorHandler cameraErrorHandler) {
        this.host = host;
        this.cameraErrorHandler = cameraErrorHandler;
        // A cancelled pick gives null, and the camera simply keeps running.
        this.galleryLauncher = host.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                searchByPhoto(uri, PhotoSource.FROM_SEARCH);
            }
        });
    }

    @Override
    public View getView() {
        if (binding == null) {
            binding = ActivityScannerBinding.inflate(host.getLayoutInflater());
        }
        return binding.getRoot();
    }

    /** Building the controller wires the camera and the buttons. */
    @Override
    public AppStartup getController() {
        ActivityScannerBinding binding = this.binding;
        FlashControl[] flashControl = new FlashControl[1];
        ScannerCameraController[] camera = new ScannerCameraController[1];
        flashControl[0] = new FlashControl(binding.flashButton, enabled -> camera[0].setFlashEnabled(enabled));
        camera[0] = new ScannerCameraController(
                new ScannerButtons(binding.switchCamButton, binding.takePictureButton, binding.helpToast),
                binding.camera, flashControl[0], file -> searchByPhoto(file, PhotoSource.CAMERA), cameraErrorHandler,
                host.getLifecycle(), new StateRegistry(host.getSavedStateRegistry()));
        binding.backButton.setOnClickListener(v -> host.onBackPressed());
        binding.galleryButton.setOnClickListener(v -> galleryLauncher.launch("image/*"));
        return new Controller(camera[0]);
    }

    /** Queues the photo for upload, as every upload path does, and opens its upload screen (from the search). */
    public void searchByPhoto(Uri uri, PhotoSource source) {
        String mimeType = host.getContentResolver().getType(uri);
        PickedPhoto photo = new PickedPhoto(uri, mimeType != null ? mimeType : "image/jpeg");
        host.startService(DeviceInfo.createUploadIntent(host, new ArrayList<>(Collections.singletonList(photo))));
        Intent intent = new Intent().setClassName(host, PhotoPicker.UPLOAD_ACTIVITY);
        intent.putExtra("photo", photo);
        intent.putExtra("photo_source", source);
        intent.putExtra("opened_from", ScreenType.SEARCH);
        host.startActivity(intent);
    }

    public static final class Controller implements AppStartup {
        public final ScannerCameraController camera;

        Controller(ScannerCameraController camera) {
            this.camera = camera;
        }
    }
}
