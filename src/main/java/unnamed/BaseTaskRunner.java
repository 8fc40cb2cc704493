package unnamed;

/**
 * Base of PooledTaskRunner: holds the file cache and the thread pool it runs on.
 */
public class BaseTaskRunner {
    public final FileCache2 cache;
    public final java.util.concurrent.ThreadPoolExecutor executor;

    public BaseTaskRunner(FileCache2 cache, java.util.concurrent.ThreadPoolExecutor executor) {
        this.cache = cache;
        this.executor = executor;
    }
}
