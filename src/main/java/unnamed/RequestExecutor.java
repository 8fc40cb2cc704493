package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the search screen's requests off the main thread.
 */
public final class RequestExecutor {
    public final Executor executor;

    public RequestExecutor(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable work) {
        executor.execute(work);
    }
}
