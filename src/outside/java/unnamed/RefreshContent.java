/*
 * Action carrying one ContentState; equality, hash and text all come from that state.
 */
package unnamed;

public final class RefreshContent implements ContentAction {

    public final ContentState state;

    public RefreshContent(ContentState state) {
        this.state = state;
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal states give equal hashes; a null state throws here.
        return state.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Same instance is equal; null or any other type is not equal.
        if (this != other) {
            if (other instanceof RefreshContent) {
                RefreshContent o = (RefreshContent) other;
                return this.state.equals(o.state);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RefreshContent(state=" + state + ")";
    }
}
