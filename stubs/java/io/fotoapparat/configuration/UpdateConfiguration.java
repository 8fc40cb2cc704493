package io.fotoapparat.configuration;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's UpdateConfiguration: the settings to change on a running camera. A
 * selector left unset keeps the camera's current value.
 */
public class UpdateConfiguration {

    public final Function1<Iterable<String>, String> flashMode;

    protected UpdateConfiguration(Function1<Iterable<String>, String> flashMode) {
        this.flashMode = flashMode;
    }

    public static Builder i() {
        return new Builder();
    }

    public static class Builder {
        private Function1<Iterable<String>, String> flashMode;

        /** The flash mode selector. */
        public Builder b(Function1<Iterable<String>, String> flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public UpdateConfiguration a() {
            return new UpdateConfiguration(flashMode);
        }
    }
}
