package unnamed;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for Fotoapparat's internal CameraExecutor under the name the camera controller uses: runs
 * camera operations one after another on its own thread and keeps the futures of the cancellable
 * ones in pendingFutures.
 */
public final class CameraExecutor {
    public final LinkedList<Future> pendingFutures = new LinkedList<>();
    final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "camera");
        thread.setDaemon(true);
        return thread;
    });

    public Future execute(CameraOperation operation) {
        Future future = thread.submit(operation);
        if (operation.cancellable) {
            synchronized (pendingFutures) {
                pendingFutures.add(future);
            }
        }
        return future;
    }
}
