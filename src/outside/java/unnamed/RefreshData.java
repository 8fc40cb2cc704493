/*
 * Wraps one RefreshState as a screen event with value equality: two instances are equal when their
 * states are equal, and the hash and the text both come from the state alone.
 */
package unnamed;

public final class RefreshData implements ScreenEvent {

    public final RefreshState state;

    public RefreshData(RefreshState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RefreshData)
                    && this.state.equals(((RefreshData) obj).state);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshData(state=" + this.state + ")";
    }
}
