/*
 * Event that carries a new view state. Equality and hash code delegate to that state, so two
 * events with equal states compare equal and hash alike.
 */
package unnamed;

public final class StateChangedEvent2 implements StateChangedMarker {
    /**
     * Must be non-null, because equals and hashCode dereference it.
     */
    public final ViewState state;

    public StateChangedEvent2(ViewState viewState) {
        this.state = viewState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StateChangedEvent2) {
                StateChangedEvent2 stateChanged = (StateChangedEvent2) other;
                if (state.equals(stateChanged.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "StateChanged(newState=" + state + ")";
    }
}
