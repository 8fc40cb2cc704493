package unnamed;

/**
 * Base class of LookupCache.
 */
public class BaseState {
}
