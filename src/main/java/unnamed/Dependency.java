package unnamed;

/**
 * Marker interface for the search screen's intents/events (ScrollingStoppedEvent, PhotosSelected ...); adds no members.
 */
public interface Dependency {
}
