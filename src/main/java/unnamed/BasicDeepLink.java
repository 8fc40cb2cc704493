package unnamed;

/**
 * NONE: a link to the site that names nothing in particular, so only the main screen opens.
 * UNRECOGNIZED: no link, or one the parser does not know; the launcher then handles a share.
 */
public enum BasicDeepLink implements DeepLinkResult {
    NONE,
    UNRECOGNIZED
}
