/*
 * Set view over the object held in map: add and addAll throw UnsupportedOperationException, while
 * queries and removals go through map's own methods, so removing through the view changes map.
 * equals, hashCode and toArray follow the java.util.Set contract, using the count map.n that
 * size() also reports.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {

    public final mf map;

    public MapKeySet(mf map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.k(collection);
    }

    @Override
    public final boolean equals(Object o) {
        mf map = this.map;
        if (this != o) {
            if (o instanceof Set) {
                Set set = (Set) o;
                try {
                    // Another set is equal when its size matches map.n and map.k(set), the same
                    // call containsAll uses, returns true; a NullPointerException or
                    // ClassCastException from that check means not equal.
                    if (map.n == set.size() && map.k(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {}
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        fz2 base = this.map;
        int hash = 0;

        // Sums the hash codes of g(index) over every index below map.n, counting null as 0, as
        // Set.hashCode requires; the order of summing leaves the total unchanged.
        for (int index = base.n - 1; index >= 0; --index) {
            Object key = base.g(index);
            hash += key == null ? 0 : key.hashCode();
        }

        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return (Iterator)(new WeakReferenceIterator(this.map, 0));
    }

    @Override
    public final boolean remove(Object o) {
        fz2 base = this.map;
        // A non-negative result from e counts as present and that index is passed to h; a negative
        // one leaves map untouched and returns false.
        int index = base.e(o);
        if (index >= 0) {
            base.h(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.l(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.m(collection);
    }

    @Override
    public final Object[] toArray(Object[] target) {
        fz2 ve2 = this.map;
        int n = ve2.n;
        Object[] array = target;
        // A too-short target is replaced by a new array of its component type sized n, and a
        // longer one gets null at position n: with length 5 and n 3, slots 0 to 2 are filled, slot
        // 3 becomes null and slot 4 is untouched.
        if (target.length < n) {
            array = (Object[])Array.newInstance((Class)target.getClass().getComponentType(), n);
        }

        for(int i = 0; i < n; ++i) {
            array[i] = ve2.g(i);
        }

        if (array.length > n) {
            array[n] = null;
        }

        return array;
    }

    @Override
    public final int size() {
        return this.map.n;
    }

    @Override
    public final Object[] toArray() {
        fz2 ve2 = this.map;
        int n = ve2.n;
        Object[] array = new Object[n];

        for(int i = 0; i < n; ++i) {
            array[i] = ve2.g(i);
        }

        return array;
    }
}
