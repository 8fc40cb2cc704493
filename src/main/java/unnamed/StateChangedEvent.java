/*
 * Event carrying a new ViewState; equality, hash and text all come from that state alone. Two
 * events with equal states are therefore equal, and the state must be non-null.
 */
package unnamed;

public final class StateChangedEvent implements StateEvent {
    public final ViewState state;

    public StateChangedEvent(ViewState viewState) {
        this.state = viewState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateChangedEvent)) {
            return false;
        }
        return this.state.equals(((StateChangedEvent) obj).state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "StateChanged(newState=" + this.state + ")";
    }
}
