package io.fotoapparat.o;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's firstAvailable selector under its shrunk name: the value of the first
 * given selector that finds one.
 */
public final class j {

    private j() {
    }

    @SafeVarargs
    public static <T> Function1<Iterable<T>, T> a(Function1<Iterable<T>, T>... selectors) {
        return options -> {
            for (Function1<Iterable<T>, T> selector : selectors) {
                T value = selector.invoke(options);
                if (value != null) {
                    return value;
                }
            }
            return null;
        };
    }

    static String find(Iterable<String> options, String wanted) {
        for (String option : options) {
            if (option.equals(wanted)) {
                return option;
            }
        }
        return null;
    }
}
