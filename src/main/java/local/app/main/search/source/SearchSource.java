package local.app.main.search.source;

/**
 * Where a search was started; sent as the "from" query.
 */
public enum SearchSource {
    SEARCH,
    CARPLATE_CLICK,
    UPLOAD_SCREEN
}
