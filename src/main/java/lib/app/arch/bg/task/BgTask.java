package lib.app.arch.bg.task;

/**
 * The callbacks of one job: started, failed, or done with its result.
 */
public interface BgTask<T, V> {

    void onStart(T task);

    void onError(T task, Throwable error);

    void onResult(T task, V result);
}
