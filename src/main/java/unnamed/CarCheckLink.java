package unnamed;

/**
 * A link to a car-check page; the launcher opens url itself in the web screen.
 */
public final class CarCheckLink implements DeepLinkResult {
    public final String url;

    public CarCheckLink(String url) {
        this.url = url;
    }
}
