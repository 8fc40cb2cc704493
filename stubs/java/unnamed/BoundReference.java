package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a Kotlin function reference in Fotoapparat's internals under the name the camera
 * controller uses: Routines.getCapabilities or Routines.takePhoto, by name, bound to a device.
 */
public final class BoundReference implements Function0 {
    public final Object receiver;
    public final String name;

    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public Object invoke() {
        if ("takePhoto".equals(name)) {
            return Routines.takePhoto((CameraDevice) receiver);
        }
        return Routines.getCapabilities((CameraDevice) receiver);
    }
}
