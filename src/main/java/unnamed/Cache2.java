package unnamed;

import androidx.work.ListenableWorker;

/**
 * The work of one injected worker: run on the worker's thread, its result is the worker's result.
 */
public interface Cache2 {
    ListenableWorker.Result execute();
}
