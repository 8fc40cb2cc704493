package unnamed;

/**
 * The purchase page's arguments: the report's url and where it was opened from.
 */
public final class ReportArgs {
    public final String url;
    public final PhotoSource source;

    public ReportArgs(String url, PhotoSource source) {
        this.url = url;
        this.source = source;
    }
}
