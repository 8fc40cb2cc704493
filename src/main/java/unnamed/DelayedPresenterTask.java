/*
 * Holds a presenter together with the arguments of one state transition so that the transition can
 * be handed to anything that runs a Runnable. The task does not wait itself: delayMillis is only
 * passed on to applyTransition.
 */
package unnamed;

public final class DelayedPresenterTask implements Runnable {
    public final StatePresenter presenter;
    public final PresenterState fromState;
    public final PresenterState toState;
    public final long delayMillis;

    public final boolean animated;

    public DelayedPresenterTask(StatePresenter presenter, PresenterState fromState, PresenterState toState, long delayMillis, boolean animated) {
        this.presenter = presenter;
        this.fromState = fromState;
        this.toState = toState;
        this.delayMillis = delayMillis;
        this.animated = animated;
    }

    @Override
    public final void run() {
        StatePresenter statePresenter = presenter;
        PresenterState from = fromState;
        PresenterState to = toState;
        long delay = delayMillis;
        boolean isAnimated = animated;
        // Each call to run replays the same transition, with null passed as the last argument.
        statePresenter.applyTransition(from, to, delay, isAnimated, null);
    }
}
