/*
 * Runs a Callable that yields a TaskResult, either inline or on a shared executor, and delivers
 * its composition or error to success or failure listeners. setResult accepts only one result. On
 * the main looper thread it calls notifyListeners directly, and from any other thread it posts a
 * DispatchRunnable2 to a main-looper Handler. Listeners added after the result exists are called
 * at once as well as stored. The listener sets are guarded by the object's monitor, and result is
 * volatile so every thread sees it once set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LottieTask {
    public static Executor executor;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedHashSet failureListeners = new LinkedHashSet(1);
    public final LinkedHashSet successListeners = new LinkedHashSet(1);
    public volatile TaskResult result = null;

    static {
        // The system property is read once, when the class loads; "true" replaces the cached
        // thread pool with ComponentState(1).
        if ("true".equals(System.getProperty("lottie.testing.directExecutor"))) {
            executor = new ComponentState(1);
        } else {
            executor = Executors.newCachedThreadPool(new TaskThreadFactory());
        }
    }

    public LottieTask(Callable callable, boolean z) {
        // With z true the callable runs on the calling thread, and any throwable, Errors included,
        // becomes a failure result.
        if (z) {
            try {
                setResult((TaskResult) callable.call());
            } catch (Throwable th) {
                setResult(new TaskResult(th));
            }
        } else {
            Executor executor2 = executor;
            ResultFutureTask futureTask = new ResultFutureTask(callable);
            // The link to this task is set before execute, so it is in place by the time the
            // future runs.
            futureTask.task = this;
            executor2.execute(futureTask);
        }
    }

    /**
     * If the task has already failed, the listener is called at once with the error; it is also
     * kept, and the LinkedHashSet ignores duplicates.
     */
    public final synchronized void addFailureListener(ResultListener2 resultListener2) {
        Throwable th;
        TaskResult taskResult = this.result;
        if (taskResult != null && (th = taskResult.error) != null) {
            resultListener2.onResult(th);
        }
        this.failureListeners.add(resultListener2);
    }

    public final synchronized void addSuccessListener(ResultListener2 resultListener2) {
        LottieComposition lottieComposition;
        TaskResult taskResult = this.result;
        if (taskResult != null && (lottieComposition = taskResult.composition) != null) {
            resultListener2.onResult(lottieComposition);
        }
        this.successListeners.add(resultListener2);
    }

    public final void notifyListeners() {
        TaskResult taskResult = this.result;
        if (taskResult != null) {
            LottieComposition lottieComposition2 = taskResult.composition;
            if (lottieComposition2 != null) {
                synchronized (this) {
                    // The listeners are copied before the loop, so a listener that adds another
                    // during a callback does not disturb the iteration; the calls run while the
                    // lock is held.
                    ArrayList arrayList = new ArrayList(this.successListeners);
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((ResultListener2) arrayList.get(i)).onResult(lottieComposition2);
                    }
                }
                return;
            }
            // A result without a composition carries an error instead.
            Throwable th = taskResult.error;
            synchronized (this) {
                ArrayList arrayList2 = new ArrayList(this.failureListeners);
                // With no failure listeners the error is only logged, not thrown.
                if (arrayList2.isEmpty()) {
                    Logger3.warning("Lottie encountered an error but no failure listener was added:", th);
                } else {
                    int size2 = arrayList2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((ResultListener2) arrayList2.get(i2)).onResult(th);
                    }
                }
            }
        }
    }

    public final void setResult(TaskResult taskResult) {
        // Only the first result is kept; a later call goes to IdGenerator.illegalState instead of
        // replacing it.
        if (this.result == null) {
            this.result = taskResult;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyListeners();
            } else {
                this.handler.post(new DispatchRunnable2(12, this));
            }
        } else {
            IdGenerator.illegalState("A task may only be set once.");
        }
    }

    /**
     * Wraps a composition that is already available, so success listeners added later are called
     * immediately.
     */
    public LottieTask(LottieComposition lottieComposition) {
        setResult(new TaskResult(lottieComposition));
    }
}
