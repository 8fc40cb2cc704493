package unnamed;

/**
 * Marker interface of callback kinds (NullCallback); adds no members.
 */
public interface CallbackKind {
}
