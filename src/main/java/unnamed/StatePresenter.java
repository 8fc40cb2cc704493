package unnamed;

/** Moves a view between two presenter states (DelayedPresenterTask applies one later). */
public interface StatePresenter {
    void applyTransition(PresenterState from, PresenterState to, long delayMillis, boolean animated, Object extra);
}
