/*
 * Page action that asks for the page after the given state; two actions are equal exactly when
 * their states are equal, and the hash follows the state.
 */
package unnamed;

public final class LoadNextPageAction implements PageAction
{
    public final PageState state;
    
    public LoadNextPageAction(final PageState state) {
        this.state = state;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof LoadNextPageAction && this.state.equals(((LoadNextPageAction)o).state));
    }
    
    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
    
    @Override
    public final String toString() {
        return "LoadNextPage(state=" + this.state + ")";
    }
}
