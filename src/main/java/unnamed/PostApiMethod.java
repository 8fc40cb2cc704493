package unnamed;

/**
 * Base of the app backend's POST methods.
 */
public abstract class PostApiMethod extends ApiMethod {
}
