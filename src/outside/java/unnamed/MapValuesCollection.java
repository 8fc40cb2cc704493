/*
 * Live view of the values held in an mf map: queries, removals and clear go to the map, so changes
 * show on both sides, while add and addAll always throw UnsupportedOperationException. Membership
 * relies on the map's indexOfValue, and the bulk removals walk the map by index.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection implements Collection {
    public final mf map;

    public MapValuesCollection(mf map) {
        this.map = map;
    }

    @Override
    public boolean add(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object value) {
        return this.map.indexOfValue(value) >= 0;
    }

    @Override
    public boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!this.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new WeakReferenceIterator(this.map, 1);
    }

    @Override
    public boolean remove(Object value) {
        mf m = this.map;
        // Only the index that indexOfValue reports is removed, so a value stored under several
        // keys keeps its other entries.
        int index = m.indexOfValue(value);
        if (index >= 0) {
            m.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection elements) {
        mf m = this.map;
        int i = 0;
        int n = m.count;
        int success = 0; // false
        int toSkip = i;
        // After each removal the index steps back and the bound shrinks, so the same position is
        // checked again. Example: removing {a} from values [a, b, c] removes index 0, steps back
        // to -1 then 0, lowers n to 2, and checks positions 0 and 1.
        while (toSkip < n) {
            if (elements.contains(m.valueAt(toSkip))) {
                m.removeAt(toSkip);
                toSkip--;
                n--;
                success = 1;
            }
            toSkip++;
        }
        return success != 0;
    }

    @Override
    public boolean retainAll(Collection elements) {
        mf m = this.map;
        int i = 0;
        int n = m.count;
        int success = 0; // false
        int toSkip = i;
        while (toSkip < n) {
            // Mirror of removeAll: entries whose value is absent from the argument are removed,
            // with the same step back after each removal.
            if (!elements.contains(m.valueAt(toSkip))) {
                m.removeAt(toSkip);
                toSkip--;
                n--;
                success = 1;
            }
            toSkip++;
        }
        return success != 0;
    }

    @Override
    public int size() {
        return this.map.count;
    }

    @Override
    public Object[] toArray(Object[] other) {
        mf m = this.map;
        int n = m.count;

        Object[] arr;
        // A too-short array is replaced by a new one of the same component type and exact size;
        // otherwise the values go into the given array, with null written just after the last one
        // when room is left.
        if (other.length < n) {
            arr = (Object[]) Array.newInstance(other.getClass().getComponentType(), n);
        } else {
            arr = other;
        }

        int i = 0;
        while (i < n) {
            arr[i] = m.valueAt(i);
            i++;
        }

        if (arr.length > n) {
            arr[n] = null;
        }

        return arr;
    }

    @Override
    public Object[] toArray() {
        mf m = this.map;
        int n = m.count;
        Object[] result = new Object[n];
        for (int i = 0; i < n; i++) {
            result[i] = m.valueAt(i);
        }
        return result;
    }
}
