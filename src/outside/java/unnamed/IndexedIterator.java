/*
 * Forward iterator over the bytes of one of three sources, chosen by the constructor: a ByteList,
 * a ByteSequence or a ProtoMessage. The size is read once at construction, so later changes to the
 * source are not seen. next reads byteAt at the current position and then advances it. Past the
 * end, next calls CoroutineMarker.throwNoSuchElement, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public int position;
    public final int size;
    public final int kind;
    public final Object source;

    public IndexedIterator(ProtoMessage message) {
        kind = 2;
        source = message;
        position = 0;
        // Size snapshot; for example, a message with count 3 yields positions 0, 1 and 2, and then
        // hasNext is false.
        size = message.count();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return position < size;
            case 1:
                return position < size;
            default:
                return position < size;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                // position++ passes the old index, so the first call reads index 0.
                if (position < size) {
                    return ((ByteList) source).byteAt(position++);
                }
                CoroutineMarker.throwNoSuchElement();
                return null;
            case 1:
                if (position < size) {
                    return ((ByteSequence) source).byteAt(position++);
                }
                CoroutineMarker.throwNoSuchElement();
                return null;
            default:
                if (position < size) {
                    return ((ProtoMessage) source).byteAt(position++);
                }
                CoroutineMarker.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public IndexedIterator(ByteList byteList) {
        kind = 0;
        source = byteList;
        position = 0;
        size = byteList.size();
    }

    public IndexedIterator(ByteSequence byteSequence) {
        kind = 1;
        source = byteSequence;
        position = 0;
        size = byteSequence.size();
    }
}
