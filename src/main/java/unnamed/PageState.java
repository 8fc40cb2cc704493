package unnamed;

/**
 * Where the web page's main document is: loading, shown, or failed.
 */
public enum PageState {
    LOADING,
    LOADED,
    ERROR
}
