package unnamed;

import android.content.Context;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's internal facade under the name the camera controller uses. It opens
 * the Fotoapparat stand-in's camera on the view with the lens the selector picks and the given
 * configuration, hands camera errors to the error callback, and runs camera work on the executor.
 */
public final class CameraFacade {
    public static final CameraExecutor DEFAULT_EXECUTOR = new CameraExecutor();

    public final CameraExecutor executor = DEFAULT_EXECUTOR;
    public final CameraDevice device;
    public final CameraLogger logger;

    public CameraFacade(Context context, CameraView cameraView, FocusView focusView, Function1 lensSelector,
            CameraConfiguration configuration, ThrowingFunction errorCallback, CameraLogger logger) {
        this.logger = logger;
        Fotoapparat fotoapparat = Fotoapparat.k(context)
                .d(cameraView)
                .c(focusView)
                .e(CameraConfiguration.values(lensSelector, CameraConfiguration.LENSES))
                .b(errorCallback::invoke)
                .a();
        fotoapparat.j(configuration.toFotoapparat());
        this.device = new CameraDevice(fotoapparat);
    }

    /** Opens the lens the selector picks with the configuration, on the camera thread. */
    public void switchTo(Function1 lensSelector, CameraConfiguration configuration) {
        executor.execute(new CameraOperation(() -> {
            device.fotoapparat.h(CameraConfiguration.values(lensSelector, CameraConfiguration.LENSES), configuration.toFotoapparat());
            return Unit.INSTANCE;
        }));
    }
}
