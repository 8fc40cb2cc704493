/*
 * LoadAction carrying the LoadState to retry from; equality, hashing and text come from that state
 * alone, which must be non-null.
 */
package unnamed;

public final class RetryLoadAction implements LoadAction {
    public final LoadState state;

    public RetryLoadAction(LoadState loadState) {
        this.state = loadState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RetryLoadAction) && this.state.equals(((RetryLoadAction) obj).state);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "RetryLoad(state=" + this.state + ")";
    }
}
