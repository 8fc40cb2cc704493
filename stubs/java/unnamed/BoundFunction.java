package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Fotoapparat's internal facade lambdas under the name the camera controller uses.
 * Kind 8 applies the configuration to the camera.
 */
public final class BoundFunction implements Function0 {
    public final CameraFacade facade;
    public final int kind;
    public final Object argument;

    public BoundFunction(CameraFacade facade, int kind, Object argument) {
        this.facade = facade;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        facade.device.fotoapparat.j(((CameraConfiguration) argument).toFotoapparat());
        return Unit.INSTANCE;
    }
}
