/*
 * Function0 adapter that asks the camera manager to request permissions or capture, discards any
 * Exception and returns Unit either way.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SafeInvoker implements Function0 {
    public final int mode;
    public final CameraOutputPhotoManager target;

    public SafeInvoker(CameraOutputPhotoManager manager, int mode) {
        this.mode = mode;
        this.target = manager;
    }

    @Override
    public Object invoke() {
        // Both mode values run the same call, so mode does not change the behaviour.
        switch (this.mode) {
            case 0:
                try {
                    this.target.requestPermissionsOrCapture();
                } catch (Exception e) {
                    // failures are ignored
                }
                return Unit.INSTANCE;
            default:
                try {
                    this.target.requestPermissionsOrCapture();
                } catch (Exception e2) {
                    // failures are ignored
                }
                return Unit.INSTANCE;
        }
    }
}
