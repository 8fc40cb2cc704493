package local.app.main.api;

/**
 * Base of the app backend's methods (an older package of unnamed.ApiMethod).
 */
public abstract class BaseMethod extends unnamed.ApiMethod {
}
