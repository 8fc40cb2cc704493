/*
 * A growable list of primitive longs. The values sit in a long array, and size counts the used
 * prefix of that array. The List methods box and unbox Long around that array. Every mutator first
 * calls ensureMutable, and index checks go through ensureIndexInRange. The shared EMPTY instance
 * is made read-only when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractProtobufList implements RandomAccess, MutableProtoList, ProtoList {
    /**
     * May be longer than size; the slots at or after size are spare capacity and are never read as
     * elements.
     */
    public long[] values;
    public int size;
    public static final LongArrayList EMPTY;

    @Override
    public final void add(int i, Object obj) {
        long longValue = ((Long) obj).longValue();
        ensureMutable();
        // i may equal size, which appends at the end.
        if (i >= 0 && i <= this.size) {
            long[] jArr = this.values;
            if (this.size < jArr.length) {
                // There is room left, so the tail shifts one slot right to open index i.
                System.arraycopy(jArr, i, jArr, i + 1, this.size - i);
            } else {
                // Grow by half when full.
                long[] jArr2 = new long[this.size * 3 / 2 + 1];
                // The head and the tail are copied into the new array around the gap at i. For
                // example, size 4 gets a new capacity of 7.
                System.arraycopy(jArr, 0, jArr2, 0, i);
                System.arraycopy(this.values, i, jArr2, i + 1, this.size - i);
                this.values = jArr2;
            }
            this.values[i] = longValue;
            this.size++;
            this.modCount++;
            return;
        }
        // An out-of-range index ends here through Preconditions.fail and nothing is inserted.
        Preconditions.fail(ConstraintWidgetUtils.indexMessage(i, this.size, "Index:", ", Size:"));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.CHARSET;
        // Forces a NullPointerException for a null collection before any change.
        collection.getClass();
        if (!(collection instanceof LongArrayList)) {
            // Other collection types go to the base class's addAll.
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int i = longArrayList.size;
        // Adding an empty list of this type reports no change and leaves modCount untouched.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects a combined size past Integer.MAX_VALUE before the addition overflows int.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        long[] jArr = this.values;
        if (i3 > jArr.length) {
            // Grows exactly to the needed length, not by the half-again step of single adds.
            this.values = Arrays.copyOf(jArr, i3);
        }
        System.arraycopy(longArrayList.values, 0, this.values, this.size, longArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final void addLong(long j) {
        ensureMutable();
        int i = this.size;
        long[] jArr = this.values;
        long[] jArr2;
        // A full array grows to size*3/2+1: from 0 to 1, 1 to 2, or 4 to 7. This step also lets
        // the zero-length EMPTY array grow.
        if (i == jArr.length) {
            jArr2 = new long[i * 3 / 2 + 1];
            System.arraycopy(jArr, 0, jArr2, 0, i);
            this.values = jArr2;
        }
        this.values[this.size++] = j;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            Preconditions.fail(ConstraintWidgetUtils.indexMessage(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongArrayList)) {
            // Lists of other types are compared by the base class's equals.
            return super.equals(obj);
        }
        LongArrayList longArrayList = (LongArrayList) obj;
        if (this.size != longArrayList.size) {
            return false;
        }
        // Only the first size slots are compared, so spare capacity never affects equality.
        long[] jArr = longArrayList.values;
        int i = 0;
        while (i < this.size) {
            if (this.values[i] != jArr[i]) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Long.valueOf(this.values[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Uses the usual 31-based list combination, hashing each element with
            // ProtoUtil.hashLong.
            i = (i * 31) + ProtoUtil.hashLong(this.values[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null, Integer and any other non-Long argument is never found, even if its numeric value
        // matches.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.values[i2] == longValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final ProtoFieldList mutableCopyWithCapacity(int i) {
        // The copy keeps the current elements and gets capacity i. A capacity below size goes to
        // ProtoFieldMeta.check instead.
        if (i >= this.size) {
            return new LongArrayList(Arrays.copyOf(this.values, i), this.size);
        }
        ProtoFieldMeta.check();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        long j = this.values[i];
        // Removing the last element needs no shift.
        if (i < this.size - 1) {
            System.arraycopy(this.values, i + 1, this.values, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(j);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 >= i) {
            // Only toIndex >= fromIndex is checked here. For example, size 5 with range 1 to 3
            // moves values[3..4] down to slots 1..2 and leaves size 3.
            System.arraycopy(this.values, i2, this.values, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        Preconditions.fail("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing happens before the mutability and index checks, so a null value throws
        // NullPointerException first.
        long longValue = ((Long) obj).longValue();
        ensureMutable();
        ensureIndexInRange(i);
        long j = this.values[i];
        this.values[i] = longValue;
        return Long.valueOf(j);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Keeps the given array itself without copying it, so i must not exceed its length.
     */
    public LongArrayList(long[] jArr, int i) {
        this.values = jArr;
        this.size = i;
    }

    @Override
    public final boolean add(Object obj) {
        addLong(((Long) obj).longValue());
        return true;
    }

    static {
        // The shared empty instance has its inherited mutable flag cleared right after it is
        // built.
        LongArrayList longArrayList = new LongArrayList(new long[0], 0);
        EMPTY = longArrayList;
        longArrayList.mutable = false;
    }
}
