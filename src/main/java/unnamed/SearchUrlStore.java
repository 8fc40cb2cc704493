package unnamed;

/**
 * The search's reference URL, saved with the screen state.
 */
public final class SearchUrlStore {
    public final BundleProperty property;

    public SearchUrlStore(BundleProperty property) {
        this.property = property;
    }

    public String getCurrentSearchUrl() {
        return (String) property.value;
    }
}
