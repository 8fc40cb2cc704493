package unnamed;

/**
 * Makes the upload screen's list items; kind 0 reads the reference url the feedback action sends.
 */
public final class ItemFactory {
    public final int kind;
    public final PreferenceBinder referenceUrl;

    public ItemFactory(int kind, PreferenceBinder referenceUrl) {
        this.kind = kind;
        this.referenceUrl = referenceUrl;
    }
}
