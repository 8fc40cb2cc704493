package unnamed;

/**
 * A CharSequence backed by a char array; its String form is built once and cached.
 */
public final class CharArrayText implements CharSequence {

    public String cachedString;

    public char[] chars;

    @Override
    public final char charAt(int index) {
        return chars[index];
    }

    @Override
    public final int length() {
        return chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // end is exclusive, so 2..5 copies three chars.
        return new String(chars, start, end - start);
    }

    @Override
    public final String toString() {
        // The string is built on first call only; later writes to chars do not change it.
        if (cachedString == null) {
            cachedString = new String(chars);
        }
        return cachedString;
    }
}
