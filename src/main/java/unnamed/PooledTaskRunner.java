/*
 * BaseTaskRunner built from a file cache and a thread pool executor.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class PooledTaskRunner extends BaseTaskRunner {

    public PooledTaskRunner(FileCache2 cache, ThreadPoolExecutor executor) {
        super(cache, executor);
    }

}
