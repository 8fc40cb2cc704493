package ru.mibevia.numbers.app.api.method;

/**
 * Base of the app backend's search methods.
 */
public abstract class BaseSearchMethod extends unnamed.ApiMethod {
}
