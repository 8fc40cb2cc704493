package unnamed;

/**
 * Marker for the source an EventLogger2 call or a task reports as.
 */
public interface LogSource {
}
