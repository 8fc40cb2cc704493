package unnamed;

/**
 * Each method casts delegate to the type it needs. (The roles with methods are still in
 * src/outside/java/unnamed/CompositeDelegate.java.) Built empty, it holds the plate edit screen's
 * send button; built over a property, the viewer's selected photo, kept in the given property of
 * the screen's state (upload part).
 */
public final class CompositeDelegate {
    public Object delegate;
    public final BundleProperty property;

    public CompositeDelegate(BundleProperty property) {
        this.property = property;
    }

    /**
     * Leaves delegate null; any interface method will fail until it is set.
     */
    public CompositeDelegate() {
        this.property = null;
    }
}
