package unnamed;

import androidx.work.ListenableWorker;

/**
 * The job of an injected worker, run on the worker's thread.
 */
public interface Delegate {
    ListenableWorker.Result doWork();
}
