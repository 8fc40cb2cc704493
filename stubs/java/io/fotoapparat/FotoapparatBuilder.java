/*
 * Gathers views, scale type, lens selector and error callback for the camera stub; the context is
 * stored but never read, and a() builds without a CameraView, which the library refuses.
 */
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's builder (see Fotoapparat). Without a lens selector the back lens is
 * opened.
 */
public class FotoapparatBuilder {

    final Context context;
    CameraView cameraView;
    FocusView focusView;
    ScaleType scaleType = ScaleType.CenterCrop;
    Function1<Iterable<String>, String> lensSelector = io.fotoapparat.o.g.b();
    CameraConfiguration configuration = CameraConfiguration.i().a();
    Fotoapparat.ErrorListener errorListener;

    FotoapparatBuilder(Context context) {
        this.context = context;
    }

    /** Builds the camera. */
    public Fotoapparat a() {
        return new Fotoapparat(cameraView, focusView, scaleType, lensSelector, configuration, errorListener);
    }

    /** The camera error callback. */
    public FotoapparatBuilder b(Fotoapparat.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public FotoapparatBuilder c(FocusView focusView) {
        this.focusView = focusView;
        return this;
    }

    public FotoapparatBuilder d(CameraView cameraView) {
        this.cameraView = cameraView;
        return this;
    }

    /** The lens selector. */
    public FotoapparatBuilder e(Function1<Iterable<String>, String> lensSelector) {
        this.lensSelector = lensSelector;
        return this;
    }

    public FotoapparatBuilder f(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }
}
