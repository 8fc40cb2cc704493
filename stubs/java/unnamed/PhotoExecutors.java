package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Fotoapparat's internal pending-result executor under the name the camera code uses:
 * one background thread on which taken pictures are waited for and transformed.
 */
public final class PhotoExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pending-result");
        thread.setDaemon(true);
        return thread;
    });

    private PhotoExecutors() {
    }
}
