package unnamed;

/**
 * The selected result items.
 */
public final class SelectionState {
}
