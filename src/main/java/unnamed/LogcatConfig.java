package unnamed;

/**
 * The logcat mode of an ErrorLogger (its type 1 constructor's argument); it carries nothing.
 */
public final class LogcatConfig {
}
