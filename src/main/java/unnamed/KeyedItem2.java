package unnamed;

/**
 * The type IndexedItem implements (it was written as KeyedItem, a name SwitchComparator uses for
 * a class with a key field). No caller reads anything through it.
 */
public interface KeyedItem2 {
}
