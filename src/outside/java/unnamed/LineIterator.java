/*
 * Yields a string's lines lazily. hasNext() finds the next separator and caches where the line
 * ends, and next() returns that line and moves past the separator. A trailing separator gives a
 * final empty line, and an empty string gives one empty line.
 */
package unnamed;

import java.util.Iterator;

/**
 * Splits this char sequence to a sequence of lines delimited by any of the following character sequences:
 * CRLF, LF or CR.
 */
public final class LineIterator implements Iterator, ReadOnlyIteratorMarker {

    public final String text;
    /**
     * 0 means the next line is not yet located, 1 means it is located and cached, and 2 means
     * iteration has finished.
     */
    public int state;
    public int offset;
    public int lineEnd;
    public int separatorLength;

    public LineIterator(final String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        if (this.state == 0) {
            final int separatorLength = this.separatorLength;
            if (separatorLength < 0) {
                this.state = 2;
                return false;
            }

            final int i = this.offset;
            final String text = this.text;

            int index = text.length();
            int length = -1;

            for (int j = i; j < text.length(); j++) {
                char c = text.charAt(j);
                if (c != '\n' && c != '\r') {
                    continue;
                }

                boolean d = c == '\r' && j + 1 < text.length() && text.charAt(j + 1) == '\n';
                index = j;
                length = d ? 2 : 1;
                break;
            }

            this.state = 1;
            this.separatorLength = length;
            this.lineEnd = index;
        }

        return this.state == 1;
    }

    @Override
    public Object next() {
        if (!this.hasNext()) {
            CoroutineMarker.throwNoSuchElement();
            return null;
        }

        this.state = 0;
        int i = this.lineEnd;
        int j = this.offset;
        // For "a\r\nb", the first line ends at 1 with a separator of length 2, so offset becomes
        // 3. The last line has length -1, which leaves offset at 3; the next hasNext() sees the
        // negative length and stops.
        this.offset = this.separatorLength + i;
        return this.text.subSequence(j, i).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
