package unnamed;

/**
 * The remote values the upload screen reads: its list and photo sets settings, and the search
 * survey's least number of openings.
 */
public final class RemoteConfig {
    public final Upload upload = new Upload();
    public final Search search = new Search();

    public static final class Upload {
        public final Search list = new Search();
        public final RemoteValue sets = new RemoteValue(Boolean.TRUE);
    }

    public static final class Search {
        public final RemoteValue value = new RemoteValue(3);
    }
}
