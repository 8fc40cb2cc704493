/*
 * Observer for a set of names. When notified, it runs its callback wrapped in DispatchRunnable2 on
 * the main thread: directly if the caller is already on the main thread, otherwise by posting it
 * through AppDispatcher.
 */
package unnamed;

import android.os.Looper;

import java.util.Set;

public final class MainThreadObserver extends lc1 {
    public final ObserverCallback observer;

    public MainThreadObserver(String[] strArr, ObserverCallback observer) {
        super(strArr);
        this.observer = observer;
    }

    @Override
    public final void a(Set set) {
        // The changed set must be non-null, but its contents are ignored.
        set.getClass();
        AppDispatcher r = AppDispatcher.getInstance();
        DispatchRunnable2 runnable = new DispatchRunnable2(23, observer);
        r.delegate.getClass();
        boolean z = true;
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            z = false;
        }
        if (z) {
            runnable.run();
            return;
        }
        r.postToMainThread(runnable);
    }
}
