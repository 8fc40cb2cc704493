/*
 * Read-only ListIterator over strings that forwards navigation to a delegate list iterator and
 * casts each element to String. The constructor that takes a wrapper starts the delegate at the
 * given index. add, set and remove throw UnsupportedOperationException. mode records which
 * constructor ran, but every method behaves the same for either value.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final int mode;
    /**
     * Only the wrapper constructor sets it, so navigation needs an iterator built that way.
     */
    public ListIterator delegate;

    public StringListIterator() {
        mode = 0;
    }

    public StringListIterator(StringListWrapper receiver, int index) {
        mode = 1;

        // The index follows List.listIterator: 0 starts before the first item and size starts
        // after the last; any other value makes listIterator throw IndexOutOfBoundsException.
        this.delegate = receiver.items.listIterator(index);
    }

    @Override
    public void add(Object o) {
        switch (mode) {
            case 0:
                // The cast runs before the throw, so a non-String argument fails with
                // ClassCastException instead.
                String text = (String) o;
                throw new UnsupportedOperationException();
            default:
                String text2 = (String) o;
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean hasNext() {
        switch (mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public boolean hasPrevious() {
        switch (mode) {
            case 0:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0:
                Object next = this.delegate.next();
                // The cast makes a non-String element fail here with ClassCastException.
                return (String) next;
            default:
                Object nextElement = this.delegate.next();
                return (String) nextElement;
        }
    }

    @Override
    public int nextIndex() {
        switch (mode) {
            case 0:
                // Indices come straight from the delegate, so they are positions in the wrapper's
                // items list.
                return this.delegate.nextIndex();
            default:
                return this.delegate.nextIndex();
        }
    }

    @Override
    public Object previous() {
        switch (mode) {
            case 0:
                Object previous = this.delegate.previous();
                return (String) previous;
            default:
                Object previousElement = this.delegate.previous();
                return (String) previousElement;
        }
    }

    @Override
    public int previousIndex() {
        switch (mode) {
            case 0:
                return this.delegate.previousIndex();
            default:
                return this.delegate.previousIndex();
        }
    }

    @Override
    public void remove() {
        switch (mode) {
            case 0:
                // Removal is refused even right after next(), which leaves the underlying list
                // unchanged.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void set(Object o) {
        switch (mode) {
            case 0:
                String text = (String) o;
                throw new UnsupportedOperationException();
            default:
                String text2 = (String) o;
                throw new UnsupportedOperationException();
        }
    }
}
