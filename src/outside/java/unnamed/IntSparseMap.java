/*
 * Maps int keys to objects with two parallel arrays kept sorted by key, so get and put find
 * positions by binary search over the first size entries. Slots holding the DELETED marker read as
 * absent in get and may be reused in place by put. Capacity grows to the next size derived from a
 * power of two. clone copies both arrays, so the copy's structure is independent while the value
 * objects stay shared.
 */
package unnamed;

import java.util.Arrays;

public final class IntSparseMap implements Cloneable {
    public int[] keys;
    public int size;
    public Object[] values;

    public IntSparseMap() {
        int idealIntArraySize;
        int shift = 4;
        while (true) {
            // Starting capacity: the first (1 << shift) - 12 that is at least 40 is 52, at shift
            // 6, giving 52 / 4 = 13 slots.
            idealIntArraySize = 40;
            if (shift >= 32) {
                break;
            }
            idealIntArraySize = (1 << shift) - 12;
            if (40 <= idealIntArraySize) {
                break;
            }
            shift++;
        }
        int capacity = idealIntArraySize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final Object get(int key) {
        int[] keys = this.keys;
        int index = ArraySearch.binarySearch(this.size, key, keys);
        if (index >= 0) {
            Object[] values = this.values;
            // A DELETED slot reads as null, the same as a missing key.
            if (values[index] != SparseMarkers.DELETED) {
                return values[index];
            }
            return null;
        }
        return null;
    }

    public final void put(int key, Object value) {
        int[] keys = this.keys;
        // A negative result is the bitwise complement of the insertion point, which ~index
        // recovers.
        int index = ArraySearch.binarySearch(this.size, key, keys);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        int insertAt = ~index;
        int size = this.size;
        // A DELETED slot exactly at the insertion point is reused without shifting anything or
        // changing size.
        if (insertAt < size) {
            Object[] values = this.values;
            if (values[insertAt] == SparseMarkers.DELETED) {
                this.keys[insertAt] = key;
                values[insertAt] = value;
                return;
            }
        }
        if (size >= this.keys.length) {
            // Growth example: a full map of 13 asks for (13 + 1) * 4 = 56. The first (1 << bits) -
            // 12 not below that is 116, so capacity becomes 29.
            int idealSize = (size + 1) * 4;
            for (int bits = 4; bits < 32; bits++) {
                int candidate = (1 << bits) - 12;
                if (idealSize <= candidate) {
                    idealSize = candidate;
                    break;
                }
            }
            int capacity = idealSize / 4;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        int currentSize = this.size;
        // Entries from insertAt to the end move one slot right to open the gap; inserting at the
        // end skips the move.
        if (currentSize - insertAt != 0) {
            int[] movedKeys = this.keys;
            ArrayCopies.copyInts(insertAt + 1, insertAt, currentSize, movedKeys, movedKeys);
            Object[] movedValues = this.values;
            ArrayCopies.copyObjects(movedValues, movedValues, insertAt + 1, insertAt, this.size);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    public final Object valueAt(int index) {
        Object[] values = this.values;
        if (index < values.length) {
            return values[index];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        IntSparseMap copy = (IntSparseMap) super.clone();
        copy.keys = (int[]) this.keys.clone();
        copy.values = (Object[]) this.values.clone();
        return copy;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object valueAt = valueAt(i);
            // A map stored inside itself prints as (this Map) instead of recursing.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
