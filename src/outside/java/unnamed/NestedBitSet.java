/*
 * One class used in three roles, chosen by the constructor and recorded in kind. With kind 0 it is
 * a growable bit set. Each instance holds bits 0 to 63 in value, and target links to the instance
 * holding the next 64, so a position p is passed down as p - 64 until it fits. With kind 1, target
 * is a line reader and value is a byte budget spent by readHeaders. With kind 2, it holds a
 * ConnectionMonitor.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;

public final class NestedBitSet {
    public final int kind;
    public long value;
    public Object target;

    public NestedBitSet(HeaderSource source) {
        kind = 1;
        source.getClass();
        target = source;
        // remaining number of header bytes that may be read
        value = 262144L;
    }

    /**
     * Does not grow the chain, since a missing next word already reads as zero.
     */
    public void clear(int pos) {
        if (pos >= 64) {
            NestedBitSet next = (NestedBitSet) target;
            if (next != null) {
                next.clear(pos - 64);
            }
            return;
        }
        value &= ~(1L << pos);
    }

    /**
     * Counts the set bits below pos across the chain; for value 0b1011 and pos 2, the mask 0b11
     * keeps two ones, giving 2.
     */
    public int countOnesBefore(int pos) {
        NestedBitSet next = (NestedBitSet) target;
        if (next == null) {
            long bits = this.value;
            if (pos >= 64) {
                return Long.bitCount(bits);
            }
            return Long.bitCount((1L << pos) - 1L & bits);
        }
        if (pos < 64) {
            return Long.bitCount((1L << pos) - 1L & this.value);
        }
        // count on the following words, then add every bit of this word
        int count = next.countOnesBefore(pos - 64);
        return Long.bitCount(this.value) + count;
    }

    public void ensureNext() {
        if ((NestedBitSet) target == null) {
            target = new NestedBitSet();
        }
    }

    /**
     * Creates any missing words on the way, so even a read can lengthen the chain.
     */
    public boolean get(int pos) {
        if (pos >= 64) {
            ensureNext();
            return ((NestedBitSet) target).get(pos - 64);
        }
        return (1L << pos & value) != 0L;
    }

    /**
     * Example: for value 0b101, insert(1, true) keeps bit 0, moves bits 1 and up to 0b1000, then
     * sets bit 1, giving 0b1011.
     */
    public void insert(int pos, boolean set) {
        if (pos >= 64) {
            ensureNext();
            ((NestedBitSet) target).insert(pos - 64, set);
            return;
        }
        long bits = this.value;
        boolean lastBitSet;
        // The shift pushes bit 63 out, so it is saved here and carried into position 0 of the next
        // word.
        if ((0x8000000000000000L & bits) != 0L) {
            lastBitSet = true;
        } else {
            lastBitSet = false;
        }
        long mask = (1L << pos) - 1L;
        // shift the bits above pos up by one, keeping the lower ones
        this.value = (bits & ~mask) << 1 | bits & mask;
        if (set) {
            set(pos);
        } else {
            clear(pos);
        }
        if (!lastBitSet && (NestedBitSet) target == null) {
            return;
        }
        ensureNext();
        ((NestedBitSet) target).insert(0, lastBitSet);
    }

    public HeaderList readHeaders() throws EOFException {
        ArrayList<String> headers = new ArrayList<>(20);
        while (true) {
            // Each line is read with the remaining budget as its limit, and the budget then drops
            // by the line's character count.
            String line = ((LineReader) target).readLineStrict(value);
            value -= (long) line.length();
            // The empty-line test runs first, so charAt(0) below always has a character.
            if (line.length() == 0) {
                return new HeaderList(headers.toArray(new String[0]));
            }
            int index = StringExtensions.indexOf(line, ':', 1, 4);
            if (index != -1) {
                String name = line.substring(0, index);
                index++;
                String headerValue = line.substring(index);
                headers.add(name);
                headers.add(StringExtensions.trim(headerValue).toString());
                continue;
            }
            // Otherwise a leading colon is dropped and the rest is stored under an empty name; a
            // line with no colon is stored whole under an empty name.
            if (line.charAt(0) == ':') {
                String headerValue = line.substring(1);
                headers.add("");
                headers.add(StringExtensions.trim(headerValue).toString());
                continue;
            }
            headers.add("");
            headers.add(StringExtensions.trim(line).toString());
        }
    }

    /**
     * Returns whether the removed bit was set. Example: for value 0b1101, remove(2) keeps 0b01 and
     * rotates 0b1000 down to 0b100, giving 0b101; bit 0 of the next word then refills bit 63.
     */
    public boolean remove(int pos) {
        if (pos >= 64) {
            ensureNext();
            return ((NestedBitSet) this.target).remove(pos - 64);
        }
        long bit = 1L << pos;
        long bits = this.value;
        boolean wasSet = (bits & bit) != 0L;
        long cleared = bits & ~bit;
        this.value = cleared;
        long lowerMask = bit - 1L;
        // shift the bits above pos down by one, keeping the lower ones
        this.value = cleared & lowerMask | Long.rotateRight(~lowerMask & cleared, 1);
        NestedBitSet next = (NestedBitSet) this.target;
        if (next != null) {
            if (next.get(0)) {
                set(63);
            }
            ((NestedBitSet) this.target).remove(0);
        }
        return wasSet;
    }

    public void reset() {
        value = 0L;
        NestedBitSet next = (NestedBitSet) target;
        if (next != null) {
            next.reset();
        }
    }

    public void set(int pos) {
        if (pos >= 64) {
            ensureNext();
            ((NestedBitSet) target).set(pos - 64);
            return;
        }
        value |= 1L << pos;
    }

    @Override
    public String toString() {
        // Higher words print first, joined by "xx"; toBinaryString omits leading zeros, so word
        // widths vary.
        switch (kind) {
            case 0:
                if ((NestedBitSet) target == null)
                    return Long.toBinaryString(value);
                return ((NestedBitSet) target).toString() + "xx" + Long.toBinaryString(value);
            default:
                return super.toString();
        }
    }

    public NestedBitSet(ConnectionMonitor monitor) {
        kind = 2;
        Checks.checkNotNull(monitor);
        this.target = monitor;
    }

    public NestedBitSet() {
        kind = 0;
        value = 0L;
    }
}
