/*
 * Gathers configuration: a pair of executors from DimensionUtils.createExecutor, shared
 * singletons, new helper objects and numeric limits. The constructor assigns constant values to
 * all of them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorConfig {
    /**
     * Field initializers run before the constructor body, so this executor, made with false, is
     * created before the ioExecutor call with true.
     */
    public final ExecutorService cpuExecutor = DimensionUtils.createExecutor(false);
    public final ExecutorService ioExecutor;
    public final NumberSearchFactory encodedCache;
    public final ItemCache decoderFactory;
    public final qk3 threadPool;
    public final MultiModeDelegate cacheSize;
    public final int retryCount;
    public final int maxConcurrentRequests;
    public final int maxBitmapSize;
    public final int threadCount;
    public final boolean enabled;
    public final RemoteConfigValue limiter;

    public ExecutorConfig(ExecutorOptions options) {
        DefaultDispatcher config = Constants.DEFAULT_VALUE;
        this.ioExecutor = DimensionUtils.createExecutor(true);
        this.encodedCache = new NumberSearchFactory();
        this.decoderFactory = ItemCache.INSTANCE;
        this.threadPool = qk3.n;
        this.cacheSize = new MultiModeDelegate(16);
        this.retryCount = 4;
        this.maxConcurrentRequests = Integer.MAX_VALUE;
        this.maxBitmapSize = 20;
        this.threadCount = 8;
        this.enabled = true;
        this.limiter = new RemoteConfigValue(23);
    }
}
