package unnamed;

/**
 * A request whose relative path is joined to this base URL (AppController.execute).
 */
public interface BaseUrlProvider {
    String getBaseUrl();
}
