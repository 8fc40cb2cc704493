package unnamed;

/**
 * A size in pixels: width by height. (The other roles of this class are still outside the build.)
 */
public final class Context2 {
    public final int width;
    public final int height;

    public Context2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
