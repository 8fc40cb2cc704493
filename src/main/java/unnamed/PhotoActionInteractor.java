package unnamed;

/**
 * The actions on a photo a viewer offers (remove, edit plates, share): its screen's state and
 * lifecycle, the upload queue, the user's session and the removal.
 */
public final class PhotoActionInteractor {
    public final Object[] parts;

    public PhotoActionInteractor(Dispatcher stateStore, androidx.lifecycle.Lifecycle lifecycle, UploadQueue uploadQueue,
                                 Toaster toaster, android.app.Activity activity, AnalyticsDispatcher analytics,
                                 ProfileSource source, UploadRepository uploads, AuthorizationState authorization,
                                 DialogLauncher dialogLauncher, SimpleAction action, DialogLauncher confirmDialog,
                                 ErrorMessages errorMessages, RemovalComponent removal, UploadScreenCallback callback,
                                 FeatureToggles toggles) {
        this.parts = new Object[]{stateStore, lifecycle, uploadQueue, toaster, activity, analytics, source, uploads,
                authorization, dialogLauncher, action, confirmDialog, errorMessages, removal, callback, toggles};
    }
}
