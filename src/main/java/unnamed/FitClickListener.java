package unnamed;

import android.view.View;

/**
 * Kind 0: the camera screen's lens switch. It opens the other lens with the default configuration,
 * keeps the choice in the controller's front-camera flag, and unchecks the flash toggle; no flash
 * update is sent with the switch.
 */
public final class FitClickListener implements View.OnClickListener {
    public final CameraController controller;
    public final Analytics analytics;
    public final UploadSessionState flash;
    public final int kind;

    public FitClickListener(CameraController controller, Analytics analytics, UploadSessionState flash, int kind) {
        this.controller = controller;
        this.analytics = analytics;
        this.flash = flash;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BundleProperty frontCamera = controller.frontCameraSetting;
        boolean front = (Boolean) frontCamera.valueOrDefault(Boolean.FALSE);
        LensPosition lens = front ? LensPosition.BACK : LensPosition.FRONT;
        controller.cameraManager.switchTo(new LambdaDispatcher2(12, lens), CameraController.DEFAULT_CONFIGURATION);
        frontCamera.value = !front;
        flash.setChecked(false);
    }
}
