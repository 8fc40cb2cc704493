package lib.app.core.api;

/**
 * Base of the app backend's methods (an older package of unnamed.ApiMethod).
 */
public abstract class ApiMethod extends unnamed.ApiMethod {
}
