/*
 * Resizable list of primitive floats, held in an array plus a logical size and boxed only at the
 * List interface. Every mutator first calls ensureMutable from the base class. Inserts grow a full
 * array to about one and a half times its size plus one. Index inserts, removals, range removals
 * and addAll bump modCount. EMPTY is a shared zero-capacity list built as not mutable;
 * copyWithCapacity always returns a mutable copy. equals and hashCode compare raw float bits,
 * while indexOf and contains compare with ==.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class GrowableFloatList extends LockableList implements FloatElements, RandomAccess, UnboxedCollection {
    public static final GrowableFloatList EMPTY;

    static {
        // Zero-length array and size 0, constructed with isMutable false.
        GrowableFloatList floatArrayList = new GrowableFloatList(new float[0], 0, false);
        EMPTY = floatArrayList;
    }

    /**
     * Only the first size slots hold elements; slots from size up to data.length are spare
     * capacity.
     */
    public float[] data;
    public int size;

    public GrowableFloatList(float[] data, int size, boolean isMutable) {
        super(isMutable);
        this.data = data;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        float value = ((Float) element).floatValue();
        this.ensureMutable();
        // index equal to size is accepted and appends at the end.
        if (index >= 0) {
            int currentSize = this.size;
            if (index <= currentSize) {
                float[] array = this.data;
                if (currentSize < array.length) {
                    // With room left, the tail shifts right by one in place; for size 3 and index
                    // 1, two elements move.
                    System.arraycopy(array, index, array, index + 1, currentSize - index);
                } else {
                    // A full array grows to size*3/2+1: size 4 becomes 7 and size 0 becomes 1. The
                    // two copies leave a gap at index.
                    float[] newArray = new float[(currentSize * 3 / 2) + 1];
                    System.arraycopy(array, 0, newArray, 0, index);
                    System.arraycopy(this.data, index, newArray, index + 1, this.size - index);
                    this.data = newArray;
                }
                this.data[index] = value;
                this.size += 1;
                this.modCount += 1;
                return;
            }
        }
        // A negative index or one above size reaches the out-of-bounds helper with both the index
        // and the size.
        StringBuilder builder = ConstraintWidgetUtils.indexMessage(index, "Index:", ", Size:");
        CoroutineMarker.throwOutOfBounds(this.size, builder);
    }

    @Override
    public final boolean add(Object element) {
        float value = ((Float) element).floatValue();
        this.appendFloat(value);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.ensureMutable();
        // getClass throws NullPointerException for a null collection before anything is read.
        collection.getClass();
        if (!(collection instanceof GrowableFloatList)) {
            // Other collection types fall back to the base class, which adds one element at a
            // time.
            return super.addAll(collection);
        }
        GrowableFloatList floatArrayList = (GrowableFloatList) collection;
        int otherSize = floatArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Guards against int overflow: size 2147483600 plus 100 more fails here instead of
        // wrapping to a negative size.
        if (2147483647 - currentSize < otherSize) {
            throw new OutOfMemoryError();
        } else {
            int newSize = currentSize + otherSize;
            float[] array = this.data;
            if (newSize > array.length) {
                // Growth is to exactly the new size, with no spare capacity.
                this.data = Arrays.copyOf(array, newSize);
            }
            // Only the other list's live elements are copied, placed right after this list's last
            // element.
            System.arraycopy(floatArrayList.data, 0, this.data, this.size, floatArrayList.size);
            this.size = newSize;
            this.modCount += 1;
            return true;
        }
    }

    public final void appendFloat(float value) {
        this.ensureMutable();
        int size = this.size;
        float[] array = this.data;
        if (size == array.length) {
            // Same growth rule as the indexed add; this path does not change modCount.
            float[] newArray = new float[(size * 3 / 2) + 1];
            System.arraycopy(array, 0, newArray, 0, size);
            this.data = newArray;
        }
        this.data[this.size] = value;
        this.size += 1;
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 to size-1, so any index is rejected on an empty list.
        if (index < 0 || index >= this.size) {
            StringBuilder builder = ConstraintWidgetUtils.indexMessage(index, "Index:", ", Size:");
            CoroutineMarker.throwOutOfBounds(this.size, builder);
        }
    }

    @Override
    public final boolean contains(Object element) {
        int index = this.indexOf(element);
        return index != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GrowableFloatList)) {
            return super.equals(o);
        }
        GrowableFloatList floatArrayList = (GrowableFloatList) o;
        if (this.size != floatArrayList.size) {
            return false;
        } else {
            float[] array = floatArrayList.data;
            int index = 0;
            while (index < this.size) {
                // Comparing bits makes NaN equal to NaN and 0.0 differ from -0.0, which matches
                // hashCode.
                if (Float.floatToIntBits(this.data[index]) != Float.floatToIntBits(array[index])) {
                    return false;
                }
                index++;
            }
            return true;
        }
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return ((Float) this.data[index]).floatValue();
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int index = 0;
        while (index < this.size) {
            // This is the List.hashCode recurrence applied to float bits; an empty list hashes to
            // 1.
            hash = 31 * hash + Float.floatToIntBits(this.data[index]);
            index++;
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // null and non-Float values are never found.
        boolean isFloat = element instanceof Float;
        if (!isFloat) {
            return -1;
        }
        float thisFloat = ((Float) element).floatValue();
        int index = 0;
        while (index < this.size) {
            float otherFloat = this.data[index];
            // == never matches NaN and treats -0.0 as equal to 0.0, so contains(NaN) is false even
            // though equals treats NaN lists as equal.
            if (otherFloat == thisFloat) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        float[] array = this.data;
        float returnValue = array[index];
        int currentSize = this.size;
        // The tail shifts left unless the removed element is the last one; the stale last slot
        // stays beyond size.
        if (index < currentSize - 1) {
            System.arraycopy(array, index + 1, array, index, currentSize - index - 1);
        }
        this.size -= 1;
        this.modCount += 1;
        return returnValue;
    }

    @Override
    public final void removeRange(int startIndex, int endIndex) {
        this.ensureMutable();
        // The tail from endIndex moves down to startIndex: size 5 with range [1,3) copies 2
        // elements and leaves size 3.
        if (endIndex >= startIndex) {
            float[] array = this.data;
            System.arraycopy(array, endIndex, array, startIndex, this.size - endIndex);
            this.size -= endIndex - startIndex;
            this.modCount += 1;
        } else {
            Errors.illegalArgument("toIndex < fromIndex");
        }
    }

    @Override
    public final IndexedList copyWithCapacity(int capacity) {
        // A capacity below the current size is rejected through IdGenerator.fail.
        if (capacity >= this.size) {
            float[] newArray = Arrays.copyOf(this.data, capacity);
            GrowableFloatList newList = new GrowableFloatList(newArray, this.size, true);
            return newList;
        } else {
            IdGenerator.fail();
            return null;
        }
    }

    @Override
    public final Object set(int index, Object element) {
        float floatVal = ((Float) element).floatValue();
        this.ensureMutable();
        this.checkIndex(index);
        // Overwriting a slot is not structural, so modCount is left alone.
        float oldValue = this.data[index];
        this.data[index] = floatVal;
        float oldFloat = oldValue;
        return oldFloat;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
