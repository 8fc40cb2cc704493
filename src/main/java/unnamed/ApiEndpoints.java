/*
 * Supplies the base URL for the survey service through BaseUrlProvider, and subclasses inherit a
 * getBaseUrl they cannot override.
 */
package unnamed;

public abstract class ApiEndpoints implements BaseUrlProvider {
    private final boolean useDev;

    public ApiEndpoints() {
        useDev = false;
    }

    @Override
    public final String getBaseUrl() {
        // The only constructor sets useDev to false, so this always returns the second address.
        return useDev ? "https://survey-staging.example/" : "https://survey.example/";
    }
}
