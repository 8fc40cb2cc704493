/*
 * A window of size elements over a parent FixedList, starting at offset and sharing the parent's
 * backing array returned by a(). b and c give the window's start and end in that array: parent
 * start plus offset, then plus size.
 */
package unnamed;

public final class SubListView extends FixedList {
    public final FixedList parentList;
    public final transient int offset;
    public final transient int size;

    public SubListView(FixedList parentList, int offset, int size) {
        super();
        this.parentList = parentList;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object[] a() {
        return this.parentList.a();
    }

    @Override
    public final int b() {
        return this.parentList.b() + this.offset;
    }

    @Override
    public final int c() {
        return this.parentList.b() + this.offset + this.size;
    }

    @Override
    public final FixedList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's size, then the range is shifted and the parent
        // builds the result, so no view is wrapped around this one.
        ResultRouter.D(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return this.parentList.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object get(int index) {
        // With offset 5, get(2) reads parent index 7.
        ResultRouter.C(index, this.size);
        int index1 = index + this.offset;
        return this.parentList.get(index1);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
