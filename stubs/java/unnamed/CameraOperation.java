package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Fotoapparat's internal CameraExecutor.Operation under the name the camera controller
 * uses: one function to run on the camera thread; a cancellable one is dropped when the camera stops.
 */
public final class CameraOperation implements Callable<Object> {
    public final boolean cancellable;
    public final Function0 function;

    public CameraOperation(boolean cancellable, Function0 function) {
        this.cancellable = cancellable;
        this.function = function;
    }

    public CameraOperation(Function0 function) {
        this(false, function);
    }

    @Override
    public Object call() {
        return function.invoke();
    }
}
