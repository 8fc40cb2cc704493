package unnamed;

/**
 * Immutable pair holding a width and a height.
 */
public final class DimensionPair {
    public final int width;
    public final int height;

    public DimensionPair(int width, int height, Callback listener) {
        this.width = width;
        this.height = height;
    }
}
