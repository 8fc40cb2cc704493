/*
 * Walks the slots of an mf by position, from 0 up to n - 1 as read at construction. next() returns
 * the iterator itself as the current Map.Entry, so an entry is only a view of the slot under the
 * cursor. entryValid guards the entry methods: next() sets it and remove() clears it, so only one
 * removal per step is allowed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public final mf map;

    public boolean entryValid;
    /**
     * Starts at -1 so the first next() lands on slot 0. For example, with n = 3, last is 2 and
     * next() yields indices 0, 1 and 2 before hasNext() turns false.
     */
    public int index = -1;
    public int last;

    public MapEntryIterator(mf map) {
        this.map = map;
        last = map.n - 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!entryValid) {
            IdGenerator.fail("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        if (Objects2.equal(other.getKey(), map.g(index))
                && Objects2.equal(other.getValue(), map.j(index))
        ) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (!entryValid) {
            IdGenerator.fail("This container does not support retaining Map.Entry objects");
            return null;
        }
        return map.g(index);
    }

    @Override
    public final Object getValue() {
        if (!entryValid) {
            IdGenerator.fail("This container does not support retaining Map.Entry objects");
            return null;
        }
        return map.j(index);
    }

    @Override
    public final boolean hasNext() {
        return index < last;
    }

    @Override
    public final int hashCode() {
        if (!entryValid) {
            IdGenerator.fail("This container does not support retaining Map.Entry objects");
            return 0;
        }
        Object key = map.g(index);
        Object value = map.j(index);
        int hash = key == null ? 0 : key.hashCode();
        // Follows the Map.Entry contract: key hash XOR value hash, with null counting as 0.
        int valueHash = value == null ? 0 : value.hashCode();
        return hash ^ valueHash;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            CoroutineMarker.throwNoSuchElement();
            return null;
        }
        ++index;
        entryValid = true;
        return this;
    }

    @Override
    public final void remove() {
        if (!entryValid) {
            throw new IllegalStateException();
        } else {
            map.h(index);
            // Stepping index and last back by one makes the following next() return to the same
            // slot and makes the walk end one slot earlier.
            --index;
            --last;
            entryValid = false;
        }
    }

    @Override
    public final Object setValue(Object value) {
        if (!entryValid) {
            IdGenerator.fail("This container does not support retaining Map.Entry objects");
            return null;
        }
        return map.i(index, value);
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
