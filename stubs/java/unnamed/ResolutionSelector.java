package unnamed;

import android.util.Size;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's internal resolution selectors under the name the camera controller
 * uses. Kind 1 is the highest resolution, the Fotoapparat stand-in's io.fotoapparat.o.i.a().
 */
public final class ResolutionSelector implements Function1<Iterable<Size>, Size> {
    public final int kind;

    public ResolutionSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Size invoke(Iterable<Size> sizes) {
        return io.fotoapparat.o.i.a().invoke(sizes);
    }
}
