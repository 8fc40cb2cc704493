package io.fotoapparat.o;

import android.util.Size;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's resolution selector under its shrunk name: the largest size by area.
 */
public final class i {

    private i() {
    }

    public static Function1<Iterable<Size>, Size> a() {
        return options -> {
            Size best = null;
            for (Size size : options) {
                if (best == null || (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight()) {
                    best = size;
                }
            }
            return best;
        };
    }
}
