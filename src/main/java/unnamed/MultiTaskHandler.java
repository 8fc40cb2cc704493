package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;

/**
 * One class serves many unrelated callbacks. The selector picks the behaviour, and first, second
 * and third hold its inputs, whose types depend on the selector. Here: selector 7, the camera
 * screen's flash toggle; selector 18, the upload screen's retry (the other selectors stay in the copy
 * in src/outside/java).
 */
public final class MultiTaskHandler implements Function1, RetryListener {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General form. The three values must have the types the chosen selector's branch casts them
     * to, or the cast fails when the method runs.
     */
    public MultiTaskHandler(Object obj, Object obj2, Object obj3, int i) {
        selector = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    public MultiTaskHandler(UploadStore galleryBridge, PickedPhoto pickedPhoto, UploadSettings deviceInfo, PhotoUploadActivity photoUploadActivity) {
        // Selector 18 is the retryUpload form: gallery bridge, picked photo, upload activity.
        selector = 18;
        first = galleryBridge;
        second = pickedPhoto;
        third = photoUploadActivity;
    }

    /**
     * Selector 7: the flash toggle asks for the flash on or off. The front lens has no flash, so
     * there nothing changes; otherwise the camera's flash is updated and the toggle shows it.
     */
    @Override
    public final Object invoke(Object obj) {
        CameraController controller = (CameraController) first;
        UploadSessionState flash = (UploadSessionState) third;
        boolean on = (Boolean) obj;
        if ((Boolean) controller.frontCameraSetting.valueOrDefault(Boolean.FALSE)) {
            return Unit.INSTANCE;
        }
        CameraFacade facade = controller.cameraManager;
        CameraConfiguration configuration = CameraConfiguration.copy(CameraController.DEFAULT_CONFIGURATION,
                new LambdaDispatcher2(12, on ? FlashOption.TORCH : FlashOption.OFF), null, null, 1022);
        facade.executor.execute(new CameraOperation(true, new BoundFunction(facade, 8, configuration)));
        flash.setChecked(on);
        return Unit.INSTANCE;
    }

    @Override
    public void onRetry() {
        UploadStore galleryBridge = (UploadStore) first;
        PickedPhoto pickedPhoto = (PickedPhoto) second;
        PhotoUploadActivity photoUploadActivity = (PhotoUploadActivity) third;
        PlateUploadRequest plateUploadRequestResolveItem = galleryBridge.find(pickedPhoto);
        // When resolveItem returns null for the photo, nothing is built.
        if (plateUploadRequestResolveItem != null) {
            PickedPhoto retryPhoto = new PickedPhoto(plateUploadRequestResolveItem.uri, plateUploadRequestResolveItem.mimeType);
            Intent intent = new Intent(photoUploadActivity, (Class<?>) PhotoUploadService.class);
            intent.putExtra("action", UploadAction.RETRY);
            intent.putExtra("photo", retryPhoto);
            photoUploadActivity.startService(intent);
        }
    }
}
