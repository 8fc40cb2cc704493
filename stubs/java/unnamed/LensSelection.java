package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's internal camera selection under the name the camera controller uses.
 */
public final class LensSelection {

    private LensSelection() {
    }

    /** The lens the selector picks among the device's lenses, or null. */
    public static LensPosition select(List<LensPosition> cameras, Function1 selector) {
        return (LensPosition) selector.invoke(cameras);
    }
}
