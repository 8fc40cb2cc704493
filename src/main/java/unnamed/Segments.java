package unnamed;

/**
 * Slots of the nine-cell plate mask: first letter, three digits, two letters, and a region of two
 * or three digits.
 */
public abstract class Segments {
    public static final Range SEGMENT_A = new Range(0, 0);
    public static final Range SEGMENT_B = new Range(1, 3);
    public static final Range SEGMENT_C = new Range(4, 5);
    public static final Range SEGMENT_D = new Range(6, 8);
}
