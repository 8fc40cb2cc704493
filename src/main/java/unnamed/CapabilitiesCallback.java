package unnamed;

import io.fotoapparat.capability.Capabilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the camera screen's answer to the opened camera's capabilities. The flash toggle stays
 * only when the camera has a flash mode besides off.
 */
public final class CapabilitiesCallback implements Function1 {
    public final CameraController controller;
    public final int kind;

    public CapabilitiesCallback(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Capabilities capabilities = (Capabilities) obj;
        boolean hasFlash = false;
        for (String mode : capabilities.flashModes) {
            if (!"off".equals(mode)) {
                hasFlash = true;
            }
        }
        controller.presenter.setAvailable(hasFlash);
        return Unit.INSTANCE;
    }
}
