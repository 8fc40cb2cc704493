/*
 * Adapts three optional listeners to one BgTask: onStart goes to loader, onError goes to cache and
 * onResult goes to mapper.
 */
package lib.app.arch.core.interact.task;

import lib.app.arch.bg.task.BgTask;

/**
 * Hands each callback to the listener given for it; a listener that was not given is skipped.
 */
public class ItemLoadTask<T, V> implements BgTask<T, V> {

    public final ItemLoadListener<T> loader;
    public final ItemErrorListener<T> cache;
    public final ItemResultListener<T, V> mapper;

    public ItemLoadTask(ItemLoadListener<T> loader, ItemErrorListener<T> cache, ItemResultListener<T, V> mapper) {
        this.loader = loader;
        this.cache = cache;
        this.mapper = mapper;
    }

    @Override
    public void onStart(T task) {
        // A null listener means its event is ignored. A caller can pass null for any event it does
        // not need, for example giving only a mapper to get results.
        if (loader != null) {
            loader.onLoad(task);
        }
    }

    @Override
    public void onError(T task, Throwable error) {
        if (cache != null) {
            cache.onError(task, error);
        }
    }

    @Override
    public void onResult(T task, V result) {
        if (mapper != null) {
            mapper.onResult(task, result);
        }
    }
}
