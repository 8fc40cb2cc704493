/*
 * Adapts an abstract item store to a mutable List: size() forwards to countItems() and remove(int)
 * forwards to getItem(int), both of which subclasses implement.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class IndexedList2 extends AbstractList implements List, KMutableList {
    public IndexedList2() {
    }

    public IndexedList2(int i) {
    }

    public abstract int countItems();

    // Removes and returns the element at the given index.
    public abstract Object getItem(int i);

    @Override
    public final Object remove(int i) {
        return getItem(i);
    }

    @Override
    public final int size() {
        return countItems();
    }
}
