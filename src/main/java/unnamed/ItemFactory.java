package unnamed;

/**
 * The upload screen's list item factory (kind 0, over the reference url the feedback action sends);
 * nothing in the build asks it for items, so it keeps nothing.
 */
public final class ItemFactory {
    public ItemFactory(int kind, PreferenceBinder referenceUrl) {
    }
}
