package unnamed;

/**
 * App settings handed to the search component.
 */
public final class AppSettings {
}
