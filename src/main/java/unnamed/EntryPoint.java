package unnamed;

/**
 * Where the photo detail screen was opened from, passed to it under "from".
 */
public enum EntryPoint {
    DEEP_LINK,
    FROM_SEARCH
}
