package unnamed;

import ru.mibevia.numbers.App;

/**
 * What App hands the launch initializer about the start: the app, consent and location.
 */
public final class StartupContext {
    public App app;
    public ConsentManager consentManager;
    public LocationProvider locationProvider;
}
