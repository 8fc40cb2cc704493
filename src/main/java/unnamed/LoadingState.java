package unnamed;

/**
 * A web page's loading state as its progress listener (LoadingCallback) sees it: the page's views
 * (a LoadingHolder of kind 29) and whether a load is still waiting for its first progress.
 */
public final class LoadingState {
    public final LoadingHolder source;
    public boolean active;

    public LoadingState(LoadingHolder source, boolean active) {
        this.source = source;
        this.active = active;
    }
}
