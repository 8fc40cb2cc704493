/*
 * Exposes a window of offset and length over a shared byte array as a byte string. Positions are
 * translated by adding offset. Only byteAt checks the requested index against the window.
 */
package unnamed;

public final class ByteStringRange extends ArrayBytes {
    public final int offset;
    public final int length;

    /**
     * Creates a ByteStringRange.
     * @param original source byte array
     * @param offset offset in the source array
     * @param length length of the requested range
     */
    public ByteStringRange(byte[] original, int offset, int length) {
        super(original);
        // Rejects a window that does not fit, such as offset 3 with length 5 over an 6-byte array,
        // since 3 + 5 exceeds 6.
        Bounds.checkRange(offset, offset + length, original.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        // The OR is negative when either index or size - (index + 1) is negative, which means
        // index < 0 or index >= size. For example, size 4 and index 4 gives 4 - 5 = -1.
        if ((index | (size - (index + 1))) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(HashUtils.withPrefix(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(ConstraintWidgetUtils.joinInts(index, size, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte getInternalByte(int index) {
        // No window check here: an index past length can read bytes beyond the range, up to the
        // array's end.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
