package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Fotoapparat's internal start and stop routines under the name the camera controller
 * uses: mode 1 starts the camera, mode 0 stops it.
 */
public final class CameraRoutine implements Function0 {
    public final CameraFacade facade;
    public final int mode;

    public CameraRoutine(CameraFacade facade, int mode) {
        this.facade = facade;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        if (mode == 0) {
            facade.device.fotoapparat.g();
        } else {
            facade.device.fotoapparat.f();
        }
        return Unit.INSTANCE;
    }
}
