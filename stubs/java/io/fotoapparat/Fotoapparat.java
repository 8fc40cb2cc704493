package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Size;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat (io.fotoapparat:fotoapparat is served by no registry). A camera is a
 * device, and there is none here: the stand-in offers a back and a front lens with the usual flash
 * and focus modes and three picture sizes, lets the selectors choose among them, and starts and
 * stops without a preview. A taken picture is what the CameraView shows, drawn at the chosen
 * picture size. Errors go to the error listener as CameraException.
 */
public class Fotoapparat {

    public static final List<String> LENSES = Arrays.asList("back", "front");
    public static final List<String> FLASH_MODES = Arrays.asList("off", "on", "auto", "torch");
    public static final List<String> FOCUS_MODES = Arrays.asList("auto", "continuous-picture", "fixed", "infinity");
    public static final List<Size> PICTURE_SIZES = Arrays.asList(new Size(640, 480), new Size(1280, 720), new Size(1920, 1080));

    /** Receives the camera's errors. */
    public interface ErrorListener {
        void onError(CameraException e);
    }

    final CameraView cameraView;
    final FocusView focusView;
    final ScaleType scaleType;
    final ErrorListener errorListener;
    String lens;
    String flashMode;
    String focusMode;
    Size pictureSize;
    boolean started;

    Fotoapparat(CameraView cameraView, FocusView focusView, ScaleType scaleType,
            Function1<Iterable<String>, String> lensSelector, CameraConfiguration configuration,
            ErrorListener errorListener) {
        this.cameraView = cameraView;
        this.focusView = focusView;
        this.scaleType = scaleType;
        this.errorListener = errorListener;
        this.lens = lensSelector.invoke(LENSES);
        apply(configuration);
    }

    public static FotoapparatBuilder k(Context context) {
        return new FotoapparatBuilder(context);
    }

    /** Starts the camera; without a lens that matches the selector it reports an error instead. */
    public void f() {
        if (lens == null) {
            error(new CameraException("No camera matches the lens selector"));
            return;
        }
        started = true;
    }

    /** Stops the camera. */
    public void g() {
        started = false;
    }

    /** Switches to the lens the selector picks and opens it with the given configuration. */
    public void h(Function1<Iterable<String>, String> lensSelector, CameraConfiguration configuration) {
        boolean wasStarted = started;
        g();
        lens = lensSelector.invoke(LENSES);
        apply(configuration);
        if (wasStarted) {
            f();
        }
    }

    /** Takes a picture of what the CameraView shows, at the chosen picture size. */
    public io.fotoapparat.m.e i() {
        if (!started) {
            CameraException error = new CameraException("Camera is not started");
            error(error);
            return new io.fotoapparat.m.e(null, error);
        }
        Bitmap frame = Bitmap.createBitmap(pictureSize.getWidth(), pictureSize.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        if (cameraView.getWidth() > 0 && cameraView.getHeight() > 0) {
            canvas.scale(frame.getWidth() / (float) cameraView.getWidth(), frame.getHeight() / (float) cameraView.getHeight());
            cameraView.draw(canvas);
        }
        return new io.fotoapparat.m.e(frame, null);
    }

    /** Reopens the camera settings with a whole configuration. */
    public void j(CameraConfiguration configuration) {
        apply(configuration);
    }

    /** Changes the settings the update names and keeps the others. */
    public void j(UpdateConfiguration configuration) {
        if (configuration.flashMode != null) {
            flashMode = pick(configuration.flashMode, FLASH_MODES, flashMode);
        }
    }

    private void apply(CameraConfiguration configuration) {
        flashMode = pick(configuration.flashMode, FLASH_MODES, flashMode);
        focusMode = pick(configuration.focusMode, FOCUS_MODES, focusMode);
        Size size = configuration.pictureResolution.invoke(PICTURE_SIZES);
        pictureSize = size != null ? size : PICTURE_SIZES.get(0);
    }

    private String pick(Function1<Iterable<String>, String> selector, List<String> options, String current) {
        String value = selector.invoke(options);
        if (value == null) {
            error(new CameraException("No supported value matches the selector among " + options));
            return current;
        }
        return value;
    }

    private void error(CameraException e) {
        if (errorListener != null) {
            errorListener.onError(e);
        }
    }
}
