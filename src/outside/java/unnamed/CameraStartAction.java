/*
 * Function0 that starts or stops the camera held by a CameraFacade. Mode 0 stops it and every
 * other mode starts it. Both paths read the same controller and the lazily built state value, and
 * both tie the orientation listener to the camera's lifecycle.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.view.FocusView;

public final class CameraStartAction implements Function0 {
    public final CameraFacade state;
    public final int mode;

    public CameraStartAction(CameraFacade state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue result = UnitValue.INSTANCE;
        CameraFacade state = this.state;
        CameraController controller;
        CameraStateValue stateValue;
        switch (mode) {
            case 0:
                controller = state.controller;
                stateValue = (CameraStateValue)state.stateLazy.getValue();
                // These getClass calls are null checks: a null controller or state throws here,
                // before any side effect.
                controller.getClass();
                stateValue.getClass();
                FocusView focusView = controller.focusView;
                if (focusView != null) {
                    // A fresh listener replaces the focus view's current one before the camera is
                    // stopped.
                    focusView.setFocalPointListener(new FocalPointCallback(7));
                }

                // The orientation listener is disabled before stopping, so no orientation callback
                // runs against a stopped device.
                stateValue.orientationListener.disable();
                InjectorHolder.stopCamera(controller, controller.device());
                break;
            default:
                controller = state.controller;
                stateValue = (CameraStateValue)state.stateLazy.getValue();
                LambdaDispatcher errorCallback = state.errorCallback;
                controller.getClass();
                stateValue.getClass();
                errorCallback.getClass();
                // Starting is allowed only while no start job is active. A second start reports an
                // error and returns null instead of the unit value.
                if (!controller.startJob.isActive()) {
                    try {
                        ContextScope.startCamera(controller, stateValue);
                        // The orientation callback is set before the listener is enabled, so the
                        // first event already has a handler.
                        stateValue.orientationCallback = new OrientationHandler(controller, 0);
                        stateValue.orientationListener.enable();
                    } catch (CameraException exception) {
                        // A CameraException during start goes to the error callback and is not
                        // rethrown, so the call still returns the unit value.
                        errorCallback.invoke(exception);
                    }
                } else {
                    IdGenerator.reportError("Camera has already started!");
                    result = null;
                }
        }

        return result;
    }
}
