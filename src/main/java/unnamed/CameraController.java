package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ties the camera to a lifecycle. onStart starts the camera, onStop stops it. The shutter saves a
 * photo into the output file and the screen finishes with RESULT_OK; the switch button changes
 * between the back and the front lens.
 */
public final class CameraController implements DefaultLifecycleObserver, AppStartup {

  public static final CameraConfiguration DEFAULT_CONFIGURATION;
  public final FocusView focusView;
  public final BundleProperty frontCameraSetting;
  public final Fotoapparat cameraManager;

  static {
    // Flash off; focus continuous picture, else auto, else fixed; the largest picture size.
    CameraConfiguration.Builder builder = CameraConfiguration.i();
    builder.b(io.fotoapparat.o.d_2.a());
    builder.c(io.fotoapparat.o.j.a(io.fotoapparat.o.e.d(), io.fotoapparat.o.e.c(), io.fotoapparat.o.e.a()));
    builder.d(io.fotoapparat.o.i.a());
    DEFAULT_CONFIGURATION = builder.a();
  }

  public CameraController(
      ImageView switchButton,
      View shutterButton,
      CameraView cameraView,
      FocusView focusView,
      View closeButton,
      Activity target,
      OutputPhotoUri imageController,
      PropertyListener param,
      Lifecycle viewActivationManager
  ) {
    this.focusView = focusView;
    Boolean defaultValue = Boolean.FALSE;
    // The front-camera choice is stored under "is_frontal_camera" and defaults to false.
    frontCameraSetting = new BundleProperty("is_frontal_camera", defaultValue, param, 0);
    Context context = cameraView.getContext();
    Function1<Iterable<String>, String> lensSelector;
    // The lens is chosen once, at construction, from the stored flag.
    if ((Boolean) frontCameraSetting.valueOrDefault(defaultValue)) {
      lensSelector = io.fotoapparat.o.g.a();
    } else {
      lensSelector = io.fotoapparat.o.g.b();
    }
    FotoapparatBuilder builder = Fotoapparat.k(context);
    builder.d(cameraView);
    builder.c(focusView);
    builder.e(lensSelector);
    cameraManager = builder.a();
    cameraManager.j(DEFAULT_CONFIGURATION);

    // The photo is saved to the output file; the screen answers once the save is over.
    shutterButton.setOnClickListener(v -> cameraManager.i().a(imageController.file).a(result -> {
      if (result == Unit.INSTANCE) {
        target.setResult(Activity.RESULT_OK);
      }
      target.finish();
    }));
    switchButton.setOnClickListener(v -> {
      boolean front = !(Boolean) frontCameraSetting.valueOrDefault(defaultValue);
      cameraManager.h(front ? io.fotoapparat.o.g.a() : io.fotoapparat.o.g.b(), DEFAULT_CONFIGURATION);
      frontCameraSetting.value = front;
    });
    closeButton.setOnClickListener(v -> target.finish());

    // Registered last, once every field and listener above is set.
    viewActivationManager.addObserver(this);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    cameraManager.f();
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    cameraManager.g();
  }

}
