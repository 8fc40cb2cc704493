package unnamed;

/**
 * Holds a single-entry attribute id array for reading styled attributes.
 */
public abstract class StyleableAttrs2 {
    public static final int[] STYLEABLE_ATTRS = new int[]{2130904384};
}
