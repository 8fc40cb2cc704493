/*
 * Per-frame scheduler state: a lock, a list of pending callbacks, two runnables bound to this
 * instance, a clock, a running flag starting false and a scale starting at 1.0; threadInstance can
 * hold one value per thread.
 */
package unnamed;

import java.util.ArrayList;

public final class FrameScheduler
{
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public ServiceHolder3 holder;
    public final LockHolder lock;
    public final ArrayList pendingCallbacks;
    public final TaggedRunnable frameCallback;
    public final DispatchRunnable2 frameRunnable;
    public final FrameClock clock;
    public boolean running;
    public float scale;

    public FrameScheduler(FrameClock clock) {
        this.lock = new LockHolder(0);
        this.pendingCallbacks = new ArrayList();
        this.frameCallback = new TaggedRunnable(4, this);
        this.frameRunnable = new DispatchRunnable2(0, this);
        this.running = false;
        this.scale = 1.0f;
        this.clock = clock;
    }
}
