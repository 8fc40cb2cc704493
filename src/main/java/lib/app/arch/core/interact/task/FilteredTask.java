/*
 * Wraps a BgTask so that each callback is forwarded only when filter.test accepts the job it
 * carries. A rejected job's events are dropped.
 */
package lib.app.arch.core.interact.task;

import lib.app.arch.bg.task.BgTask;

/**
 * Passes on only the callbacks of tasks the filter accepts.
 */
public class FilteredTask<T, V> implements BgTask<T, V> {

    public final BgTask<T, V> task;
    public final ItemPredicate<T> filter;

    public FilteredTask(BgTask<T, V> task, ItemPredicate<T> filter) {
        this.task = task;
        this.filter = filter;
    }

    @Override
    public void onStart(T task) {
        // The filter runs again on every event. this.task is the wrapped callback, while the plain
        // task is the job.
        if (filter.test(task)) {
            this.task.onStart(task);
        }
    }

    @Override
    public void onError(T task, Throwable error) {
        if (filter.test(task)) {
            this.task.onError(task, error);
        }
    }

    @Override
    public void onResult(T task, V result) {
        if (filter.test(task)) {
            this.task.onResult(task, result);
        }
    }
}
