package io.fotoapparat.o;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's lens selectors under their shrunk name. The scanner opens b() when it
 * wants the back camera and a() for the front one.
 */
public final class g {

    private g() {
    }

    /** The front lens, or null when the camera has none. */
    public static Function1<Iterable<String>, String> a() {
        return options -> j.find(options, "front");
    }

    /** The back lens, or null when the camera has none. */
    public static Function1<Iterable<String>, String> b() {
        return options -> j.find(options, "back");
    }
}
