package unnamed;

/**
 * Bounds check made before copying a part of an array.
 */
public abstract class ArrayRangeChecks {

    public static void checkRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
