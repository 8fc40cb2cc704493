package unnamed;

/**
 * The viewer's selected photo, kept in the given property of the screen's state.
 */
public final class CompositeDelegate {
    public final BundleProperty property;

    public CompositeDelegate(BundleProperty property) {
        this.property = property;
    }
}
