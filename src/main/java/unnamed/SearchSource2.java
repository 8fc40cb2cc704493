package unnamed;

/**
 * Where a plate search came from, passed to the search under "extra_from". The order is the one
 * PhotoSetSearchWorker maps to the request's "from" names (search, carplate_click, upload_screen,
 * scanner, deeplink, new_photos_notification, history, favourites, recommended).
 */
public enum SearchSource2 {
    SEARCH,
    CARPLATE_CLICK,
    UPLOAD_SCREEN,
    SCANNER,
    DEEP_LINK,
    NEW_PHOTOS_NOTIFICATION,
    HISTORY,
    FAVOURITES,
    RECOMMENDED
}
