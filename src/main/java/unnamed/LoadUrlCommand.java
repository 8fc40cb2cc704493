package unnamed;

/**
 * Asks the web scheduler to load url.
 */
public final class LoadUrlCommand {
    public final String url;

    public LoadUrlCommand(String url) {
        this.url = url;
    }
}
