/*
 * Map built on ArrayMapBase's hash array and entry array, adding the java.util.Map views and bulk
 * operations on keys. The entry, key and value views are created on first request and cached, so
 * later calls return the same object backed by this map. The copy constructor copies the source
 * arrays directly into an empty map and otherwise puts entries one at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends ArrayMapBase implements Map {
    public MapEntrySet entrySetCache;
    public MapKeySet keySetCache;
    public MapValuesCollection valuesCache;

    public ArrayMap(ArrayMapBase source) {
        super(0);
        int count = source.size;
        // Space for every source entry is reserved up front, so the copy does not grow the arrays
        // partway.
        ensureCapacity(this.size + count);
        int currentSize = this.size;
        int index = 0;
        // An empty map takes count hashes and count << 1 object slots, two per entry. For 3
        // entries that is 3 ints and 6 objects, and size is then set to 3.
        if (currentSize == 0) {
            if (count > 0) {
                StringUtils2.copyInts(0, 0, count, source.hashes, this.hashes);
                StringUtils2.copyObjects(source.array, this.array, 0, 0, count << 1);
                this.size = count;
                return;
            }
            return;
        }
        // Otherwise entries go through put, so a key already present gets the source's value.
        while (index < count) {
            put(source.keyAt(index), source.valueAt(index));
            index++;
        }
    }

    @Override
    public final Set entrySet() {
        MapEntrySet entries = this.entrySetCache;
        if (entries == null) {
            entries = new MapEntrySet(0, this);
            this.entrySetCache = entries;
        }
        return entries;
    }

    /**
     * An empty collection gives true. The loop stops at the first missing key.
     */
    public final boolean containsAllKeys(Collection keys) {
        for (Object key : keys) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        MapKeySet mapKeySet = this.keySetCache;
        if (mapKeySet == null) {
            mapKeySet = new MapKeySet(this);
            this.keySetCache = mapKeySet;
        }
        return mapKeySet;
    }

    /**
     * Change is detected by comparing sizes, so keys that are absent or repeated in the collection
     * do not count as a change.
     */
    public final boolean removeAllKeys(Collection keys) {
        int before = this.size;
        for (Object key : keys) {
            super.remove(key);
        }
        return before != this.size;
    }

    public final boolean retainAllKeys(Collection keys) {
        int before = this.size;
        // Indices are walked from the last one down to 0, so removeAt only shifts entries that
        // have already been checked.
        for (int index = before - 1; -1 < index; index--) {
            if (!keys.contains(keyAt(index))) {
                removeAt(index);
            }
        }
        return before != this.size;
    }

    @Override
    public final void putAll(Map from) {
        int before = this.size;
        // Capacity grows once, for the worst case in which none of the incoming keys is already
        // present.
        ensureCapacity(from.size() + before);
        for (Map.Entry entry : (Set<Map.Entry>) from.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        MapValuesCollection mapValuesCollection = this.valuesCache;
        if (mapValuesCollection == null) {
            mapValuesCollection = new MapValuesCollection(this);
            this.valuesCache = mapValuesCollection;
        }
        return mapValuesCollection;
    }

    public ArrayMap() {
        super(0);
    }

    public ArrayMap(int i) {
        super(i);
    }
}
