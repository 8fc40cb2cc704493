package unnamed;

/**
 * Carries result item events to the results presenter.
 */
public final class EventBus {
}
