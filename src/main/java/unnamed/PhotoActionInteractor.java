package unnamed;

/**
 * The actions on a photo a viewer offers (remove, edit plates, share), made from its screen's state
 * and lifecycle, the upload queue, the user's session and the removal; nothing in the build runs
 * them yet, so none of these is kept.
 */
public final class PhotoActionInteractor {
    public PhotoActionInteractor(Dispatcher stateStore, androidx.lifecycle.Lifecycle lifecycle, UploadQueue uploadQueue,
                                 Toaster toaster, android.app.Activity activity, AnalyticsDispatcher analytics,
                                 ProfileSource source, UploadRepository uploads, AuthorizationState authorization,
                                 DialogLauncher dialogLauncher, SimpleAction action, DialogLauncher confirmDialog,
                                 ErrorMessages errorMessages, RemovalComponent removal, UploadScreenCallback callback,
                                 FeatureToggles toggles) {
    }
}
