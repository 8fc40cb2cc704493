package unnamed;

/**
 * Shared interactor factory; Level holds one instance. No caller in the build calls a member.
 */
public final class InteractorFactory {
}
