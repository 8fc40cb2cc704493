package io.fotoapparat.d;

import io.fotoapparat.configuration.UpdateConfiguration;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's UpdateConfiguration under the shrunk name the scanner uses.
 */
public class c_2 extends UpdateConfiguration {

    c_2(Function1<Iterable<String>, String> flashMode) {
        super(flashMode);
    }

    public static Builder k() {
        return new Builder();
    }

    public static class Builder {
        private Function1<Iterable<String>, String> flashMode;

        /** The flash mode selector. */
        public Builder a(Function1<Iterable<String>, String> flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public c_2 a() {
            return new c_2(flashMode);
        }
    }
}
