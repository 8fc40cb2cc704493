package unnamed;

/** Marker for the states a StatePresenter moves between. */
public interface PresenterState {
}
