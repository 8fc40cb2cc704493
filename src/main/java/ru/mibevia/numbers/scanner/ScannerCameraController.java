/*
 * Wires a camera preview into the scanner screen. The constructor builds the camera from the view,
 * registers a persisted front/back flag, hooks up the shutter and switch buttons, and joins the
 * owner's lifecycle so that start and stop events reach the camera. A shutter press writes the
 * shot to a new file in the pictures directory. Once the file is saved, its Uri goes to the photo
 * listener on the main thread. The flag chooses the lens at build time, flips on each switch, and
 * decides whether flash changes are applied.
 */
package ru.mibevia.numbers.scanner;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;

import com.norlavia.android.archy.state.DefaultedStateField;
import com.norlavia.android.archy.state.StateRegistry;
import com.norlavia.android.commons.util.StorageUtils;

import io.fotoapparat.d.c_2;
import io.fotoapparat.o.d_2;
import io.fotoapparat.o.e;
import io.fotoapparat.o.i;
import io.fotoapparat.o.j;
import io.fotoapparat.view.CameraView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import ru.mibevia.numbers.app.error.CameraErrorHandler;
import ru.mibevia.numbers.scanner.ui.ScannerActivity;
import ru.mibevia.numbers.scanner.ui.FlashControl;
import ru.mibevia.numbers.scanner.ui.ScannerButtons;

public class ScannerCameraController implements LifecycleObserver, FlashControl.CameraSwitchListener {

    /**
     * Both configs are built by the same call chain; which one is passed on a switch depends on
     * the flag's value before it flips.
     */
    private static final io.fotoapparat.d.a_2 backCameraConfig = io.fotoapparat.d.a_2
            .k()
            .b(j.a(e.d(), e.c(), e.a()))
            .c(i.a())
            .a(d_2.a())
            .a();
    private static final io.fotoapparat.d.a_2 frontCameraConfig = io.fotoapparat.d.a_2
            .k()
            .b(j.a(e.d(), e.c(), e.a()))
            .c(i.a())
            .a(d_2.a())
            .a();

    private final ScannerActivity.OnPhotoTakenListener photoListener;
    private final FlashControl flashControl;
    private io.fotoapparat.a_2 camera;
    /**
     * Persisted through the state registry under the key "is_back_camera"; every read here
     * defaults to true when the registry holds no value.
     */
    private DefaultedStateField isBackCamera = new DefaultedStateField("is_back_camera");

    private final ScannerButtons.ToggleListener toggleListener = new ScannerButtons.ToggleListener() {
        @Override
        public void onTakePicture() {

            io.fotoapparat.m.e photoResult = camera.c();
            File photosDir = StorageUtils.getPicturesDir();
            // The name comes from newImageFileName, so each shot gets its own file in the pictures
            // directory unless two names collide.
            File file = new File(photosDir, newImageFileName());
            photoResult
                    .a(file)
                    .a(photo -> {
                        onPhotoSaved(file, photo);
                    });
        }

        private void onPhotoSaved(File file, Unit photo) {
            // Posting to the main looper runs the listener, and any UI work behind it, on the main
            // thread, whatever thread the save callback comes from.
            new Handler(Looper.getMainLooper()).post(() -> {
                deliverPhoto(file);
            });
        }

        private void deliverPhoto(File file) {
            photoListener.onPhotoTaken(Uri.fromFile(file));
        }

        @Override
        public void onSwitchCamera() {
            // The flag and the lens selector change together. A true flag leads to the g.a()
            // selector and becomes false; a false flag leads to g.b() and becomes true. This
            // matches the constructor, which builds with g.b() while the flag is true.
            if ((Boolean) isBackCamera.get(Boolean.valueOf(true))) {
                camera.a(io.fotoapparat.o.g.a(), backCameraConfig);
                isBackCamera.set(Boolean.valueOf(false));
            } else {
                camera.a(io.fotoapparat.o.g.b(), frontCameraConfig);
                isBackCamera.set(Boolean.valueOf(true));
            }
            // After every switch the flash indicator is reset to off.
            flashControl.setFlashState(false);
        }
    };

    public ScannerCameraController(
            ScannerButtons buttons,
            CameraView cameraView,
            FlashControl flashControl,
            ScannerActivity.OnPhotoTakenListener photoListener,
            CameraErrorHandler cameraErrorHandler,
            Lifecycle lifecycle,
            StateRegistry stateManager) {
        // Registered before the builder below reads the flag, so the lens picked at build time
        // follows the registry's value, defaulting to true.
        stateManager.register(isBackCamera);
        this.camera = io.fotoapparat.a_2
                .a(cameraView.getContext())
                .a(cameraView)
                .a(io.fotoapparat.k.g.CenterCrop)
                .b(i.a())
                .a(((Boolean) isBackCamera.get(Boolean.valueOf(true))).booleanValue()
                        ? io.fotoapparat.o.g.b()
                        : io.fotoapparat.o.g.a())
                .c(j.a(e.d(), e.c(), e.a()))
                .d(d_2.a())
                .a(cameraErrorHandler::onException)
                .a();
        this.flashControl = flashControl;
        this.photoListener = photoListener;
        buttons.setToggleListener(toggleListener);
        // From here on, the owner's ON_START and ON_STOP events call onStart and onStop.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart() {
        camera.a();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        camera.b();
    }

    // The flash is only available on the back camera
    @Override
    public void setFlashEnabled(boolean enabled) {
        // When the flag is false the call returns before touching the camera or the indicator, so
        // the flash button keeps its previous state.
        if (!(Boolean) isBackCamera.get(Boolean.valueOf(true))) {
            return;
        }
        camera.a(
                c_2
                        .k()
                        .a(enabled ? d_2.b() : d_2.a())
                        .a()
        );
        // The indicator is updated only after the camera call, so it mirrors the value just sent.
        flashControl.setFlashState(enabled);
    }

    /**
     * Public entry to the protected onStart. ScannerActivity calls it to restart the camera on
     * reset, and calls onStop directly when a photo is processed.
     */
    public void startCamera() {
        onStart();
    }

    private static String newImageFileName() {
        // Builds names of the form IMG_yyyyMMdd_HHmmss_N.jpg in the default locale, with N from 0
        // to 999, so two shots in the same second get different names unless N repeats.
        return "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                + "_"
                + new Random().nextInt(1000)
                + ".jpg";
    }
}
