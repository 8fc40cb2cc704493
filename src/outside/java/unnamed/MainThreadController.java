/*
 * View model that always reports itself inactive and creates a main-looper handler lazily.
 * taskQueue is a FeedbackState2 whose owner is this controller. loadingSignal and retryTask also
 * receive this instance, during field initialization.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadController extends ViewModelBase {
    public final FeedbackState2 taskQueue;
    public MainHandler mainHandler;
    public final ToolbarPresenter loadingSignal = new ToolbarPresenter(24, this);
    public final EngagementTracker retryTask = new EngagementTracker(this);

    public MainThreadController(AppExecutor executor) {
        super(executor);
        FeedbackState2 manager = new FeedbackState2();
        manager.owner = this;
        taskQueue = manager;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    public final void ensureMainHandler() {
        // checkState runs on every call, before the null check. Repeated calls keep the first
        // MainHandler.
        this.checkState();
        if (mainHandler == null) {
            mainHandler = new MainHandler(Looper.getMainLooper());
        }
    }
}
