/*
 * Gives the camera stub the scanner's member names, with each call forwarded unchanged; its
 * builder sets no focus view.
 */
package io.fotoapparat;

import android.content.Context;
import android.util.Size;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat under the shrunk name the scanner uses (io.fotoapparat.a_2); it is the
 * Fotoapparat stand-in with the scanner's member names.
 */
public class a_2 extends Fotoapparat {

    a_2(CameraView cameraView, ScaleType scaleType, Function1<Iterable<String>, String> lensSelector,
            CameraConfiguration configuration, ErrorListener errorListener) {
        super(cameraView, null, scaleType, lensSelector, configuration, errorListener);
    }

    public static Builder a(Context context) {
        // The context is ignored here, while the library's builder uses it to open the camera.
        return new Builder();
    }

    /** Starts the camera. */
    public void a() {
        f();
    }

    /** Stops the camera. */
    public void b() {
        g();
    }

    /** Takes a picture. */
    public io.fotoapparat.m.e c() {
        return i();
    }

    /** Switches the lens. */
    public void a(Function1<Iterable<String>, String> lensSelector, io.fotoapparat.d.a_2 configuration) {
        h(lensSelector, configuration);
    }

    /** Changes the settings the update names. */
    public void a(io.fotoapparat.d.c_2 update) {
        j(update);
    }

    public static class Builder {
        private CameraView cameraView;
        private ScaleType scaleType = ScaleType.CenterCrop;
        private Function1<Iterable<String>, String> lensSelector = io.fotoapparat.o.g.b();
        private Function1<Iterable<String>, String> flashMode;
        private Function1<Iterable<String>, String> focusMode;
        private Function1<Iterable<Size>, Size> pictureResolution;
        private ErrorListener errorListener;

        public Builder a(CameraView cameraView) {
            this.cameraView = cameraView;
            return this;
        }

        public Builder a(io.fotoapparat.k.g scaleType) {
            this.scaleType = ScaleType.valueOf(scaleType.name());
            return this;
        }

        /** The lens selector. */
        public Builder a(Function1<Iterable<String>, String> lensSelector) {
            this.lensSelector = lensSelector;
            return this;
        }

        public Builder a(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /** The picture resolution selector. */
        public Builder b(Function1<Iterable<Size>, Size> pictureResolution) {
            this.pictureResolution = pictureResolution;
            return this;
        }

        /** The focus mode selector. */
        public Builder c(Function1<Iterable<String>, String> focusMode) {
            this.focusMode = focusMode;
            return this;
        }

        /** The flash mode selector. */
        public Builder d(Function1<Iterable<String>, String> flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public a_2 a() {
            CameraConfiguration configuration = CameraConfiguration.i().b(flashMode).c(focusMode).d(pictureResolution).a();
            return new a_2(cameraView, scaleType, lensSelector, configuration, errorListener);
        }
    }
}
