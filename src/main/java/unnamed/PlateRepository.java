package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The plate edit screen's background work: a task runs on the executor and its result comes back
 * on the main thread to the callbacks registered for its class (TaskBuilder), while the screen
 * lives. After the screen is destroyed results are dropped. (The profile store role of this name is
 * still in src/outside/java/unnamed/PlateRepository.java.)
 */
public final class PlateRepository implements DefaultLifecycleObserver {
    public final Executor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HashMap<Class, TaskBuilder> builders = new HashMap<>();
    public boolean destroyed;

    public PlateRepository(Executor executor, Lifecycle lifecycle) {
        this.executor = executor;
        lifecycle.addObserver(this);
    }

    public void register(TaskBuilder builder) {
        this.builders.put(builder.taskClass, builder);
    }

    /**
     * A failed run is tried again until the builder's retries are used up; the last error goes to
     * onFailure.
     */
    public void submit(Task task) {
        TaskBuilder builder = this.builders.get(task.getClass());
        int attempts = builder != null ? Math.max(1, builder.retries) : 1;
        this.executor.execute(() -> {
            Throwable error = null;
            for (int i = 0; i < attempts; i++) {
                try {
                    Object result = task.run();
                    deliver(builder != null ? builder.onSuccess : null, result);
                    return;
                } catch (InterruptedException e) {
                    deliver(builder != null ? builder.onCancel : null, e);
                    return;
                } catch (Throwable e) {
                    error = e;
                }
            }
            deliver(builder != null ? builder.onFailure : null, error);
        });
    }

    /** One run without retries, for work that has no registered callbacks. */
    public void run(Function0 work, Function1 onSuccess, Function1 onError) {
        this.executor.execute(() -> {
            try {
                Object result = work.invoke();
                deliver(onSuccess, result);
            } catch (Throwable e) {
                deliver(onError, e);
            }
        });
    }

    private void deliver(Function1 callback, Object value) {
        if (callback == null) {
            return;
        }
        this.mainHandler.post(() -> {
            if (!this.destroyed) {
                callback.invoke(value);
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.destroyed = true;
    }
}
