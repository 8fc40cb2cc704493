package unnamed;

/**
 * Shared interactor factory; Level holds one instance. Members are added as their callers come in.
 */
public final class InteractorFactory {
}
