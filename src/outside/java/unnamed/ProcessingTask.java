/*
 * Holds four untyped slots that several roles reuse; each method casts them to its own types, so
 * an instance works only with the method matching what it was built with. processCachedFiles walks
 * a cache directory and passes each unhandled regular file to a Sentry processor. call forwards
 * the slots and the incoming task to ConfigFetchHandler.b. initialize with kind 0 installs global
 * singletons.
 */
package unnamed;

import androidx.work.WorkerParameters;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import drom.inject.workmanager.ArchyInjectWorker;

import io.sentry.ILogger;

import java.io.File;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

public final class ProcessingTask implements Callbacks, ThrowingFunction2, Cache2 {
    public final int kind;
    public final Object config;
    public final Object handler;
    public final Object input;
    public final Object callback;

    public ProcessingTask(Object config, Object handler, Object input, Object callback, int i) {
        this.kind = i;
        this.config = config;
        this.handler = handler;
        this.input = input;
        this.callback = callback;
    }

    public void processCachedFiles() {
        ILogger logger = (ILogger) this.config;
        // In this role the handler slot is the directory's display string, logged at both start
        // and finish.
        Object[] args = {(String) handler};
        io.sentry.x processor = (io.sentry.x) this.input;
        File dir = (File) this.callback;
        io.sentry.SentryLevel debug = io.sentry.SentryLevel.DEBUG;
        logger.g(debug, "Started processing cached files from %s", args);
        // Files whose absolute path is already in processedPaths are skipped with a debug log.
        io.sentry.s6 processedPaths = processor.d;
        io.sentry.SentryLevel error = io.sentry.SentryLevel.ERROR;
        ILogger processorLogger = processor.b;
        try {
            processorLogger.g(debug, "Processing dir. %s", dir.getAbsolutePath());
            File[] files = dir.listFiles(new ProcessorFileFilter(1, processor));
            // listFiles returns null when dir is not a readable directory. That case is logged as
            // an error, nothing is processed, and the finish line is still logged.
            if (files == null) {
                processorLogger.g(error, "Cache dir %s is null or is not a directory.", dir.getAbsolutePath());
            } else {
                processorLogger.g(debug, "Processing %d items from cache dir %s", Integer.valueOf(files.length), dir.getAbsolutePath());
                int length = files.length;
                int i = 0;
                while (i < length) {
                    File file = files[i];
                    // Entries that are not regular files are logged and skipped.
                    if (file.isFile()) {
                        String absolutePath = file.getAbsolutePath();
                        if (processedPaths.contains(absolutePath)) {
                            processorLogger.log(io.sentry.SentryLevel.DEBUG, "File '%s' has already been processed so it will not be processed again.", absolutePath);
                        } else {
                            // Rate limiting is checked before each new file. When it reports
                            // limiting for All, the loop stops and the remaining files are left
                            // unprocessed.
                            io.sentry.transport.n rateLimiter = processor.a_2.d();
                            if (rateLimiter != null && rateLimiter.m(io.sentry.n.All)) {
                                processorLogger.log(io.sentry.SentryLevel.INFO, "DirectoryProcessor, rate limiting active.");
                                break;
                            }
                            processorLogger.g(debug, "Processing file: %s", absolutePath);
                            // The file goes to the processor together with a hint built from the
                            // processor's fields, the file's path and processedPaths.
                            processor.b(file, io.sentry.config.a.l(new io.sentry.w(processor.c, processor.b, absolutePath, processedPaths)));
                            // Each processed file is followed by a 100 ms pause, so 10 new files
                            // take at least one second.
                            Thread.sleep(100L);
                        }
                    } else {
                        processorLogger.log(io.sentry.SentryLevel.DEBUG, "File %s is not a File.", file.getAbsolutePath());
                    }
                    i++;
                }
            }
        } catch (Throwable e) {
            processorLogger.d(error, e, "Failed processing '%s'", dir.getAbsolutePath());
        }
        logger.g(debug, "Finished processing cached files from %s", (String) args[0]);
    }

    @Override
    public Object call(PendingTask task) {
        // This works only for instances built with a ConfigFetchHandler, two PendingTasks and a
        // Date in that slot order.
        return ConfigFetchHandler.b((ConfigFetchHandler) this.config, (PendingTask) this.handler, (PendingTask) this.input, (Date) this.callback, task);
    }

    @Override
    public void initialize() {
        // Only kind 0 does anything in this switch; any other kind returns without work.
        switch (this.kind) {
            case 0:
                ComponentProvider2 componentProvider2 = (ComponentProvider2) this.config;
                AppContainer provider = (AppContainer) this.handler;
                HandlerHolder holder = (HandlerHolder) this.input;
                ImageDecoder imageDecoder = (ImageDecoder) this.callback;
                // Each call replaces the global ObjectUtils.taskWrapper with one that wraps the
                // component provider.
                ObjectUtils.taskWrapper = new TaskWrapper(1, componentProvider2);
                // The container's lazyHandler is read without the lock, then checked again under
                // the provider's monitor, so at most one SharedHandler is stored.
                SharedHandler sharedHandler = (SharedHandler) provider.lazyHandler;
                if (sharedHandler == null) {
                    synchronized (provider) {
                        sharedHandler = (SharedHandler) provider.lazyHandler;
                        if (sharedHandler == null) {
                            ((SourceModule) provider.source).getClass();
                            sharedHandler = new SharedHandler(27);
                            provider.lazyHandler = sharedHandler;
                        }
                    }
                }
                sharedHandler.getClass();
                SharedHandler holderHandler = holder.handler;
                // The holder's handler is created once in the same checked-then-locked way, using
                // the holder's own monitor.
                if (holderHandler == null) {
                    synchronized (holder) {
                        holderHandler = holder.handler;
                        if (holderHandler == null) {
                            holderHandler = new SharedHandler(27);
                            holder.handler = holderHandler;
                        }
                    }
                }
                holderHandler.getClass();
                // The decoder's cached wrapper is reused when present; otherwise one is built from
                // createHolder and cached.
                TaskWrapper taskWrapper = (TaskWrapper) imageDecoder.wrapperCache;
                if (taskWrapper == null) {
                    taskWrapper = new TaskWrapper(27, imageDecoder.createHolder());
                    imageDecoder.wrapperCache = taskWrapper;
                }
                // The wrapper's delegate becomes the global PlateStorageHolder instance.
                PlateStorageHolder.instance = (PlateStorageHolder) taskWrapper.delegate;
                break;
            // (The default kind is in src/main/java.)
        }
    }
}
