package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.fotoapparat.Fotoapparat;

/**
 * Stand-in for Fotoapparat's internal Device under the name the camera controller uses: the lenses
 * of the Fotoapparat stand-in's camera, and that camera.
 */
public final class CameraDevice {
    public final List<LensPosition> cameras = new ArrayList<>();
    public final Fotoapparat fotoapparat;

    public CameraDevice(Fotoapparat fotoapparat) {
        this.fotoapparat = fotoapparat;
        for (String lens : Fotoapparat.LENSES) {
            for (LensPosition facing : CameraConfiguration.LENSES) {
                if (CameraConfiguration.lensName(facing).equals(lens)) {
                    cameras.add(facing);
                }
            }
        }
    }
}
