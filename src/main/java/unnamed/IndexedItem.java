/*
 * Immutable pair of an int index and an arbitrary item, exposed as a KeyedItem2.
 */
package unnamed;

public final class IndexedItem implements KeyedItem2 {
    public final int index;
    public final Object item;

    public IndexedItem(int i, Object item) {
        this.index = i;
        this.item = item;
    }
}
