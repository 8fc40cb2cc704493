package io.fotoapparat.o;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's flash selectors under their shrunk name: a() is off, b() the lit
 * flash the scanner turns on.
 */
public final class d_2 {

    private d_2() {
    }

    public static Function1<Iterable<String>, String> a() {
        return options -> j.find(options, "off");
    }

    public static Function1<Iterable<String>, String> b() {
        return options -> j.find(options, "torch");
    }
}
