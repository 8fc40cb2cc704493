package unnamed;

/**
 * The largest side of an image the screens load, in pixels.
 */
public final class MediaConfig {
    public final int maxSide;

    public MediaConfig(int maxSide) {
        this.maxSide = maxSide;
    }
}
