/*
 * One iterator type over several kinds of source, with position as a shared cursor. For lists,
 * arrays and view children, position is an index. For the iterator source, it counts the leading
 * elements still to skip, and hasNext and next both discard that prefix lazily on first use. Only
 * the view-group source supports remove, which deletes the child returned last.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

// kind selects the source: 0 a fixed list, 1 an array, 2 an iterator with a skipped prefix, otherwise a ViewGroup's children.
public class SwitchingIterator implements Iterator, IteratorMarker {
	
	public final int kind;
	
   public int position;
   
   public final Object source;

	public SwitchingIterator(int kind, Object source) {
		super();
		this.kind = kind;
		this.source = source;
	}

	public SwitchingIterator(Object[] array) {
		super();
		this.kind = 1;
		this.source = array;
	}

	public SwitchingIterator(IterableSource iterableSource) {
		super();
		this.kind = 2;
		this.source = iterableSource.items.iterator();
		// position starts as the number of leading items to discard; for example, start 2 over [a,
		// b, c] yields only c.
		this.position = iterableSource.start;
	}

	@Override
	public boolean hasNext() {
		boolean result = false;
		switch (this.kind) {
		case 0:
			result = position < ((AbstractFixedList)this.source).size();
			return result;
		case 1:
			result = position < ((Object[])this.source).length;
			return result;
		case 2:
			Iterator iterator = (Iterator) this.source;
			while (position > 0 && iterator.hasNext()) {
				iterator.next();
				position -= 1;
			}
			result = iterator.hasNext();
			return result;
		default:
			result = position < ((ViewGroup)this.source).getChildCount();
			return result;
		}
	}

	@Override
	public Object next() {
		switch (this.kind) {
		case 0: {
			Object element;
			// With nothing left, the call goes to CollectionErrors.noSuchElement, and null is
			// returned only if that call comes back.
			if (hasNext()) {
				element = ((AbstractFixedList)source).get(position++);
			} else {
				CollectionErrors.noSuchElement();
				element = null;
			}
			return element;
		}
		case 1: {
			Object value;
			try {
				value = ((Object[])source)[position++];
			} catch (ArrayIndexOutOfBoundsException e) {
				// The failed increment is undone so position stays at the array length. For
				// example, with length 3 and position 3, next throws and position remains 3.
				position--;
				throw new NoSuchElementException(e.getMessage());
			}

			return value;
		}
		case 2: {
			Iterator iterator = (Iterator) source;

			while (position > 0 && iterator.hasNext()) {
				iterator.next();
				position -= 1;
			}

			// If the source has fewer items than the skip count, the wrapped iterator's next
			// throws, as the Iterator contract requires.
			return iterator.next();
		}
		default: {
			ViewGroup group = (ViewGroup)source;
			int index = position++;
			View child = group.getChildAt(index);
			if (child == null) {
				throw new IndexOutOfBoundsException();
			}

			return (Object)child;
		}
		}
	}

	@Override
	public void remove() {
		switch (kind) {
		case 0:
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		case 1:
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		case 2:
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");			
		
		default:
			((ViewGroup)source).removeViewAt(--position);
			return;
		}
	}
}
