package unnamed;

/**
 * Marker for the operation a SendEventsRequestInfo carries.
 */
public interface EventsOperation {
}
