/*
 * The builder sets only flash, focus and picture resolution, while the library's configuration
 * builder also takes other settings such as JPEG quality.
 */
package io.fotoapparat.d;

import android.util.Size;

import io.fotoapparat.configuration.CameraConfiguration;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's CameraConfiguration under the shrunk name the scanner uses.
 */
public class a_2 extends CameraConfiguration {

    a_2(Function1<Iterable<String>, String> flashMode, Function1<Iterable<String>, String> focusMode,
            Function1<Iterable<Size>, Size> pictureResolution) {
        super(flashMode, focusMode, pictureResolution);
    }

    public static Builder k() {
        return new Builder();
    }

    public static class Builder {
        private Function1<Iterable<String>, String> flashMode;
        private Function1<Iterable<String>, String> focusMode;
        private Function1<Iterable<Size>, Size> pictureResolution;

        /** The flash mode selector. */
        public Builder a(Function1<Iterable<String>, String> flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        /** The focus mode selector. */
        public Builder b(Function1<Iterable<String>, String> focusMode) {
            this.focusMode = focusMode;
            return this;
        }

        /** The picture resolution selector. */
        public Builder c(Function1<Iterable<Size>, Size> pictureResolution) {
            this.pictureResolution = pictureResolution;
            return this;
        }

        public a_2 a() {
            return new a_2(flashMode, focusMode, pictureResolution);
        }
    }
}
