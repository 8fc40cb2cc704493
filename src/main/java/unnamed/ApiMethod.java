package unnamed;

/**
 * Base of the app backend's methods (paths "v1.1/..."). The backend's own host is not in the
 * sources (all hosts were anonymised to *.example); this one stands in for it.
 */
public abstract class ApiMethod implements BaseUrlProvider {
    public static final String BASE_URL = "https://api.numbers.example/";

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }
}
