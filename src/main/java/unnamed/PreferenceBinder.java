package unnamed;

/**
 * Holds the upload screen's "currentReferenceUrl" property: the search url of the shown photo sets,
 * which the feedback action sends as its tag.
 */
public final class PreferenceBinder {
    public final BundleProperty property;

    public PreferenceBinder(BundleProperty property) {
        this.property = property;
    }
}
