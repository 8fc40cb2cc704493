/*
 * Task that runs execute on the main thread after a delay. It posts one prebuilt runnable through
 * a single handler shared by every instance and created lazily on the owner's main looper.
 * scheduledTime holds when the last post was made, and 0 means nothing is pending.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask3 {
    public final DispatchRunnable callback;
    public final ServiceHost owner;

    public abstract void execute();

    public volatile long scheduledTime;

    public static volatile MainHandler mainHandler;

    public DelayedTask3(ServiceHost owner) {
        AndroidResourceUtils.checkNotNull(owner);
        this.owner = owner;
        this.callback = new DispatchRunnable(this, 20, owner);
    }

    public final void cancel() {
        // Clearing the time and removing the runnable together keeps scheduledTime at 0 whenever
        // nothing is queued.
        this.scheduledTime = 0L;
        handler().removeCallbacks(this.callback);
    }

    public final void postDelayed2(long delayInMs) {
        // Cancelling first ensures at most one pending run per task. A negative delay therefore
        // only cancels.
        this.cancel();
        if (delayInMs >= 0L) {
            WallClock instance = (WallClock) this.owner.clock();
            instance.getClass();
            this.scheduledTime = System.currentTimeMillis();
            if (!this.handler().postDelayed(this.callback, delayInMs)) {
                // A rejected post is logged with its delay, but scheduledTime stays set.
                this.owner.logger().error.log(delayInMs, "Failed to schedule delayed post. time");
            }
        }

    }

    public final Handler handler() {
        // Double-checked locking: the volatile field lets the common case skip the lock, and the
        // recheck inside the lock stops two threads from building two handlers.
        if (mainHandler != null) {
            return mainHandler;
        } else {
            synchronized(DelayedTask3.class) {
                if (mainHandler == null) {
                    mainHandler = new MainHandler(this.owner.context().getMainLooper());
                }

                return mainHandler;
            }
        }
    }
}
