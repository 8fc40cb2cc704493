package unnamed;

/**
 * The main screen's sections in its bottom navigation; SEARCH is the first. Passed to
 * MainActivity under "extraSection".
 */
public enum Section {
    SEARCH,
    PROFILE,
    VIN_REPORT
}
