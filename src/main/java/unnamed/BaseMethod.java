package unnamed;

/**
 * Base of the app backend's methods, under its other name.
 */
public abstract class BaseMethod extends ApiMethod {
}
