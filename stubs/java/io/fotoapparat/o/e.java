package io.fotoapparat.o;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's focus mode selectors under their shrunk name. The callers list them in
 * the order d(), c(), a(): continuous picture focus first, then auto focus, then fixed focus.
 */
public final class e {

    private e() {
    }

    public static Function1<Iterable<String>, String> a() {
        return options -> j.find(options, "fixed");
    }

    public static Function1<Iterable<String>, String> c() {
        return options -> j.find(options, "auto");
    }

    public static Function1<Iterable<String>, String> d() {
        return options -> j.find(options, "continuous-picture");
    }
}
