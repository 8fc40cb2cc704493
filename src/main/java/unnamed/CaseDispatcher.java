package unnamed;

/**
 * Kind 6: the upload screen's observer and the uploaded photo whose plate is clicked. (The other
 * roles of this class are still outside the build.)
 */
public final class CaseDispatcher {
    public final Object primary;
    public final int kind;
    public final Object secondary;

    public CaseDispatcher(Object primary, int kind, Object secondary) {
        this.primary = primary;
        this.kind = kind;
        this.secondary = secondary;
    }
}
