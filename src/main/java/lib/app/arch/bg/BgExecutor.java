/*
 * A job passed to Runner.execute runs on the given Executor, while its start, result or error is
 * posted to the main-thread Handler. Passing it the BgTask from callbackFor(key) makes each of
 * those calls look up the callbacks bound under that key only when the call arrives.
 * classCallbacks and keyCallbacks are two separate registries that behave the same way.
 */
package lib.app.arch.bg;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lib.app.arch.bg.task.BgTask;

/**
 * Runs jobs off the main thread and delivers their start, error and result on the main thread to
 * the callbacks bound under a key at the time of delivery, so a callback bound later (on resume)
 * still gets the result of a job started before.
 */
public class BgExecutor {

    /**
     * The callbacks bound under each key.
     */
    public static class Callbacks {
        /**
         * Each key maps to its callbacks in bind order. A key's list stays in the map, possibly
         * empty, after its callbacks are unbound.
         */
        public final Map<Object, List<BgTask>> callbacks = new HashMap<>();

        public void register(Object key, BgTask callback) {
            List<BgTask> list = callbacks.get(key);
            // The list is made on the first bind for a key. Binding the same callback twice adds
            // it twice, so it is then told each event twice.
            if (list == null) {
                list = new ArrayList<>();
                callbacks.put(key, list);
            }
            list.add(callback);
        }

        public void unregister(Object key, BgTask callback) {
            List<BgTask> list = callbacks.get(key);
            if (list != null) {
                // List.remove drops only the first equal entry. An unknown key or callback is
                // ignored.
                list.remove(callback);
            }
        }

        public BgTask callbackFor(Object key) {
            // The returned task keeps only the key. Each event reads bound(key) afresh, so a key
            // with nothing bound drops the event.
            return new BgTask() {
                @Override
                public void onStart(Object task) {
                    for (BgTask callback : bound(key)) {
                        callback.onStart(task);
                    }
                }

                @Override
                public void onError(Object task, Throwable error) {
                    for (BgTask callback : bound(key)) {
                        callback.onError(task, error);
                    }
                }

                @Override
                public void onResult(Object task, Object result) {
                    for (BgTask callback : bound(key)) {
                        callback.onResult(task, result);
                    }
                }
            };
        }

        // A copy, so a callback may unbind while the others are told.
        public final List<BgTask> bound(Object key) {
            List<BgTask> list = callbacks.get(key);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public class Runner {
        public void execute(Interactable interactable, BgTask callback) {
            // This is posted before the job is submitted, so onStart is queued on the main looper
            // ahead of the result or error.
            mainHandler.post(() -> callback.onStart(interactable));
            executor.execute(() -> {
                try {
                    Object result = interactable.run();
                    mainHandler.post(() -> callback.onResult(interactable, result));
                } catch (Throwable error) {
                    mainHandler.post(() -> callback.onError(interactable, error));
                }
            });
        }
    }

    public final Executor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runner runner = new Runner();
    public final Callbacks classCallbacks = new Callbacks();
    public final Callbacks keyCallbacks = new Callbacks();

    public BgExecutor(Executor executor) {
        this.executor = executor;
    }

    public static BgExecutor create() {
        return new BgExecutor(Executors.newCachedThreadPool());
    }

    public Runner getExecutor() {
        return runner;
    }

    public Callbacks getClassCallbacks() {
        return classCallbacks;
    }

    public Callbacks getKeyCallbacks() {
        return keyCallbacks;
    }
}
