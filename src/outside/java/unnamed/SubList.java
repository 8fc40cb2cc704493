/*
 * A view over a contiguous range of a parent fixed list: each index is checked against the view's
 * size, then shifted by the view's offset into the parent.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractFixedList implements RandomAccess {
    public final AbstractFixedList parent;
    public final int offset;
    public final int size;

    public SubList(AbstractFixedList parent, int from, int to) {
        super(0);
        this.parent = parent;
        this.offset = from;
        RuntimeUtils.checkFromToRange(from, to, parent.getSize());
        this.size = to - from;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (index < 0 || index >= size) {
            ThrowableUtils.throwIndexOutOfBounds(ConstraintWidgetUtils.describe(index, size, "index: ", ", size: "));
            return null;
        }
        return this.parent.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RuntimeUtils.checkFromToRange(fromIndex, toIndex, this.size);
        // Nested views point at the same parent with the offsets added: a view at offset 2 given
        // subList(1, 3) reads parent indexes 3 and 4.
        int offset = this.offset;
        return new SubList(this.parent, fromIndex + offset, offset + toIndex);
    }
}
