package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Stand-in for Fotoapparat's PendingResult under the name the camera controller uses: a result the
 * camera thread is still working on, delivered through the executor.
 */
public final class PendingResult {
    public final Future future;
    public final CameraLogger logger;
    public final Executor executor;

    public PendingResult(Future future, CameraLogger logger, Executor executor) {
        this.future = future;
        this.logger = logger;
        this.executor = executor;
    }
}
