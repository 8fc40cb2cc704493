package unnamed;

/**
 * Where the web page's main document is: loading, shown, or failed.
 */
public enum LoadingState {
    LOADING,
    LOADED,
    ERROR
}
