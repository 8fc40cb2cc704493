/*
 * Watches the refresh state of a feed and restarts its stats request when needed. The constructor
 * registers with the lifecycle, subscribes a handleEvent handler to feedState and installs two
 * callbacks on the controller. On resume, a current LoadState whose inner state is a ProgressTask
 * reaches handleRefreshState. That method cancels the feed's tasks and submits a new StatsRequest
 * unless the first task already reports state 2.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import drom.archy.feed.interact.IgnoringCancelException;

public final class RefreshFeedObserver implements DefaultLifecycleObserver {
    public final SearchRequest refreshController;
    public final LocationProvider feedState;
    public final AppStartupTask controller;

    public ViewState currentState;

    public RefreshFeedObserver(
            CoroutineScopeHolder scopeHolder,
            SearchRequest refreshController,
            LocationProvider feedState,
            AppStartupTask controller,
            Event lifecycleOwner) {
        this.refreshController = refreshController;
        this.feedState = feedState;
        this.controller = controller;
        // Starts from the INITIAL view state; onResume does nothing until it holds a LoadState.
        this.currentState = ViewStateDefaults.INITIAL;

        lifecycleOwner.addObserver(this);

        DimensionUtils.observe(
                scopeHolder,
                feedState,
                new ViewStateHandler(
                        2,
                        this,
                        RefreshFeedObserver.class,
                        "handleEvent",
                        "handleEvent(Ldrom/archy/feed/state/refresh/RefreshFeedController$InEvent;)V",
                        4,
                        14
                )
        );

        controller.eventStore = new ControllerCallback(this, 0);
        controller.tasksRunner = new ControllerCallback(this, 1);
    }

    @Override
    public void onResume(mh1 owner) {
        owner.getClass();
        LoadState refreshState = RefreshFeedObserver.asRefreshState(this.currentState);
        if (refreshState == null) {
            return;
        }
        this.handleRefreshState(refreshState, false);
    }

    /**
     * Returns null for any ViewState that is not a LoadState, including null.
     */
    public static LoadState asRefreshState(ViewState viewState) {
        if (viewState instanceof LoadState) {
            return (LoadState) viewState;
        }
        return null;
    }

    public void handleRefreshState(LoadState refreshState, boolean recovered) {
        Object feedUid = refreshState.id;
        if (refreshState.state instanceof ProgressTask) {
            AppStartupTask controller = this.controller;
            int state = AppStartupTask.taskState((TaskHandle) ListUtils.first(controller.tasksFor(feedUid)));
            // With recovered false, a first task in state 2 is left running; state 1, or recovered
            // true, cancels every task for the id and submits a fresh request.
            if (state != 2 || recovered) {
                AppStartupTask.cancelTasks(controller.tasksFor(feedUid), new IgnoringCancelException());

                ImageCache2.submit((ComponentHolder3) controller.listView, new StatsRequest((PhotoStatsStore) controller.placeholderView, feedUid));
            }
        }
    }
}
