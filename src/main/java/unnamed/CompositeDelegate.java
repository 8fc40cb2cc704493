package unnamed;

/**
 * Each method casts delegate to the type it needs. (The roles with methods are still in
 * src/outside/java/unnamed/CompositeDelegate.java.) Built empty, it holds the plate edit screen's
 * send button.
 */
public final class CompositeDelegate {
    public Object delegate;

    /**
     * Leaves delegate null; any interface method will fail until it is set.
     */
    public CompositeDelegate() {

    }
}
