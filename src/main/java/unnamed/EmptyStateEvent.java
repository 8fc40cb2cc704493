/*
 * Memberless StateEvent, exposed as one shared INSTANCE instead of new objects.
 */
package unnamed;

public final class EmptyStateEvent implements StateEvent {

    public static final EmptyStateEvent INSTANCE = new EmptyStateEvent();

}
