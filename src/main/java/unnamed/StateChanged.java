/*
 * Event that carries a new ViewState; equality and hash code come only from that state, so two
 * events are equal exactly when their states are equal.
 */
package unnamed;

public final class StateChanged implements StateEvent {
    public final ViewState newState;

    public StateChanged(ViewState newState) {
        this.newState = newState;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StateChanged) && this.newState.equals(((StateChanged) obj).newState);
        }
        return true;
    }

    public final int hashCode() {
        return this.newState.hashCode();
    }

    public final String toString() {
        return "StateChanged(newState=" + this.newState + ")";
    }
}
