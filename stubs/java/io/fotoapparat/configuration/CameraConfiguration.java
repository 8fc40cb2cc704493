package io.fotoapparat.configuration;

import android.util.Size;

import io.fotoapparat.o.d_2;
import io.fotoapparat.o.e;
import io.fotoapparat.o.i;
import io.fotoapparat.o.j;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's CameraConfiguration: the selectors a camera is opened with. Each
 * selector picks one value from what the camera offers; an unset one falls back to flash off, the
 * first focus mode of continuous, auto and fixed, and the highest picture resolution.
 */
public class CameraConfiguration {

    public final Function1<Iterable<String>, String> flashMode;
    public final Function1<Iterable<String>, String> focusMode;
    public final Function1<Iterable<Size>, Size> pictureResolution;

    protected CameraConfiguration(
            Function1<Iterable<String>, String> flashMode,
            Function1<Iterable<String>, String> focusMode,
            Function1<Iterable<Size>, Size> pictureResolution) {
        this.flashMode = flashMode != null ? flashMode : d_2.a();
        this.focusMode = focusMode != null ? focusMode : j.a(e.d(), e.c(), e.a());
        this.pictureResolution = pictureResolution != null ? pictureResolution : i.a();
    }

    public static Builder i() {
        return new Builder();
    }

    public static class Builder {
        private Function1<Iterable<String>, String> flashMode;
        private Function1<Iterable<String>, String> focusMode;
        private Function1<Iterable<Size>, Size> pictureResolution;

        /** The flash mode selector. */
        public Builder b(Function1<Iterable<String>, String> flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        /** The focus mode selector. */
        public Builder c(Function1<Iterable<String>, String> focusMode) {
            this.focusMode = focusMode;
            return this;
        }

        /** The picture resolution selector. */
        public Builder d(Function1<Iterable<Size>, Size> pictureResolution) {
            this.pictureResolution = pictureResolution;
            return this;
        }

        public CameraConfiguration a() {
            return new CameraConfiguration(flashMode, focusMode, pictureResolution);
        }
    }
}
