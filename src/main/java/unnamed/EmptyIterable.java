/*
 * An Iterable that always returns the same shared iterator, DimensionUtils.EMPTY_ITERATOR.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public Iterator iterator() {
        return DimensionUtils.EMPTY_ITERATOR;
    }
}
