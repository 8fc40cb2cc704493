package unnamed;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.capability.Capabilities;

/**
 * Stand-in for Fotoapparat's internal device routines under the name the camera controller uses.
 */
public final class Routines {

    private Routines() {
    }

    /** What the device's camera offers. */
    public static Capabilities getCapabilities(CameraDevice device) {
        return new Capabilities(Fotoapparat.FLASH_MODES, Fotoapparat.FOCUS_MODES, Fotoapparat.PICTURE_SIZES);
    }

    /** Takes a picture with the device's camera. */
    public static io.fotoapparat.m.e takePhoto(CameraDevice device) {
        return device.fotoapparat.i();
    }
}
