package unnamed;

/**
 * A state event of a screen (StateChanged, EmptyStateEvent, DefaultLoader ...); its implementations
 * declare no common members, so it only marks them.
 */
public interface StateEvent {
}
