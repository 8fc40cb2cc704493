/*
 * Wires a camera preview screen: it builds one Fotoapparat instance bound to the preview and focus
 * views, applies a shared static configuration, and connects the shutter, switch and flash
 * controls to it. A boolean preference records which of g_2.c() or g_2.a() is in use. The
 * constructor reads it to pick the starting value, the switch handler flips it, and the flash
 * handler checks it. Each control logs an analytics event before it acts. The controller registers
 * itself as a lifecycle observer, so the camera calls follow onStart and onStop.
 */
package com.norlavia.android.camera.controller;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.shared.android.camera.Strings;
import com.shared.android.camera.widget.CameraPanel;
import com.shared.android.camera.widget.FlashControl;
import com.shared.android.core.navigation.activity.ActivityRouter;
import com.shared.android.core.photo.CameraAnalytics;
import com.shared.android.core.preference.FrontCameraPreference;
import com.shared.android.core.preference.PreferenceRegistry;
import com.shared.android.metrics.analytics.GaLogger;

import d.a.t.d_2;
import d.a.t.e_2;
import d.a.t.g_2;
import d.a.t.i_2;
import d.a.t.j_2;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class CameraConfigController implements DefaultLifecycleObserver {

    /**
     * Built once when the class loads and shared by every instance. It is applied at construction
     * and passed again on every switch, so switching never loses these settings.
     */
    public static final CameraConfiguration cameraConfig;

    static {
        CameraConfiguration.Builder builder = CameraConfiguration.i();
        builder.c(j_2.d(
                e_2.b(),
                e_2.a(),
                e_2.c(),
                e_2.d()
        ));
        builder.d(i_2.a());
        // d_2.a() is also what the flash handler applies when the control is unchecked, so the
        // initial setting matches an unchecked flash control.
        builder.b(d_2.a());
        cameraConfig = builder.a();
    }

    public final Fotoapparat fotoapparat;

    public FrontCameraPreference<Boolean> frontCameraPref;

    public CameraConfigController(
            CameraPanel cameraPanel,
            CameraView cameraView,
            FocusView focusView,
            FlashControl flashControl,
            ActivityRouter activityRouter,
            CameraAnalytics cameraAnalytics,
            GaLogger gaLogger,
            Lifecycle lifecycle,
            PreferenceRegistry preferenceRegistry
    ) {
        // The default is false, so with no stored value the camera starts with g_2.a().
        frontCameraPref = new FrontCameraPreference<>("drom_camera_is_front_camera", false);
        preferenceRegistry.register(frontCameraPref);

        final FotoapparatBuilder fotoapparatBuilder = Fotoapparat.k(cameraView.getContext());
        fotoapparatBuilder.d(cameraView);
        fotoapparatBuilder.c(focusView);
        fotoapparatBuilder.f(ScaleType.CenterCrop);

        // Read only once here. The handlers below re-read the preference on each event, so they
        // see the value last written by the switch handler.
        boolean isFrontCamera = frontCameraPref.get();
        fotoapparatBuilder.e(isFrontCamera ? g_2.c() : g_2.a());
        fotoapparat = fotoapparatBuilder.a();

        fotoapparat.j(cameraConfig);

        cameraPanel.setOnShutterClick(v -> {
            gaLogger.logEvent(
                    Strings.drom_camera_ga_camera,
                    Strings.drom_camera_ga_cam_shot,
                    Strings.drom_camera_ga_adding_photo
            );
            fotoapparat.i().a(cameraAnalytics.shotListener).g(fail -> {
                activityRouter.setResult(Activity.RESULT_OK, null);
            });
        });

        cameraPanel.setOnSwitchClick(v -> {
            gaLogger.logEvent(
                    Strings.drom_camera_ga_camera,
                    Strings.drom_camera_ga_switch_front,
                    Strings.drom_camera_ga_adding_photo
            );

            // The flag is read before it is flipped. For example, when it is true, h(g_2.a(), ...)
            // runs and the flag becomes false, so the next tap takes the other branch with
            // g_2.c().
            if (frontCameraPref.get()) {
                fotoapparat.h(g_2.a(), cameraConfig);
                frontCameraPref.set(false);
            } else {
                fotoapparat.h(g_2.c(), cameraConfig);
                frontCameraPref.set(true);
            }

            // The flash control is reset after every switch, whichever branch ran.
            flashControl.setChecked(false);
        });

        flashControl.setOnCheckedChange(on -> {
            gaLogger.logEvent(
                    Strings.drom_camera_ga_camera,
                    Strings.drom_camera_ga_flash,
                    Strings.drom_camera_ga_adding_photo
            );

            //вспышка отключена на фронтальной камере
            if (frontCameraPref.get()) {
                // The analytics event above is still logged, but the configuration and the
                // control's checked state are left unchanged.
                return;
            }

            UpdateConfiguration.Builder updateBuilder = UpdateConfiguration.i();
            updateBuilder.b(on ? d_2.b() : d_2.a());
            fotoapparat.j(updateBuilder.a());
            // The control's checked state is updated only after the new configuration has been
            // passed to the camera.
            flashControl.setChecked(on);
        });

        // Registration comes last because adding an observer can dispatch the owner's current
        // state right away. Done earlier, onStart could run before the fotoapparat field is
        // assigned.
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Paired with g() in onStop, so each started period of the owner gets one f() call and one
        // g() call.
        fotoapparat.f();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        fotoapparat.g();
    }
}
