package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;

import lib.app.arch.core.interact.task.ItemResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.detail.control.DetailFlux;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;

/**
 * One class serves many unrelated callbacks. The selector picks the behaviour, and first, second
 * and third hold its inputs, whose types depend on the selector. Here: selector 7, the camera
 * screen's flash toggle, selector 16, the detail screen's loaded photo, the notification action
 * service's start command (resolveIntent: first the ErrorHandler, second the NotificationContext,
 * third the MessageSender whose actionHandler takes the action), and selector 18, the upload
 * screen's retry (the other selectors stay in the copy in src/outside/java).
 */
public final class MultiTaskHandler implements Function1, ItemResultListener<PhotoViewEvent, ApiPhoto>, IntentHandler, RetryListener {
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

    public MultiTaskHandler(GalleryBridge galleryBridge, PickedPhoto pickedPhoto, UploadSettings deviceInfo, PhotoUploadActivity photoUploadActivity) {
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

    /**
     * Selector 16: the photo loaded by id becomes the detail screen's photo, shown with its sets.
     */
    @Override
    public final void onResult(PhotoViewEvent event, ApiPhoto photo) {
        DetailFlux presenter = (DetailFlux) second;
        presenter.selectPhoto(PlateMapper.toPhoto(photo));
    }

    @Override
    public int resolveIntent(Intent intent) {
        ErrorHandler errorHandler = (ErrorHandler) first;
        NotificationContext notificationContext = (NotificationContext) second;
        MessageSender messageSender = (MessageSender) third;
        notificationContext.getClass();
        if (intent == null) {
            // A null intent or missing data is reported only when an error handler was given.
            // Otherwise it is ignored.
            if (errorHandler != null) {
                errorHandler.onError(new IllegalArgumentException("service intent was null"));
            }
        } else {
            // On API 34 and above, the action data is read through the typed getParcelableExtra.
            // Below that, it comes from the "action_data" extra untyped.
            ArchyNotificationActionData data = (ArchyNotificationActionData) (Build.VERSION.SDK_INT >= 34
                    ? intent.getParcelableExtra("action_data", ArchyNotificationActionData.class) : intent.getParcelableExtra("action_data"));
            if (data == null) {
                if (errorHandler != null) {
                    errorHandler.onError(new IllegalArgumentException("service intent without data"));
                }
            } else {
                Function1 actionHandler = (Function1) messageSender.actionHandler;
                if (actionHandler != null) {
                    actionHandler.invoke(data);
                }
            }
        }
        // Returns 2 on every path, whether or not an action was dispatched.
        return 2;
    }

    @Override
    public void onRetry() {
        GalleryBridge galleryBridge = (GalleryBridge) first;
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
