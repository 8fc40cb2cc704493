package unnamed;

/**
 * Hands one object on to the list of the upload screen: its data holder, or the plate screen
 * controller.
 */
public final class SourceAdapter {
    public Object source;

    public SourceAdapter() {
    }

    public SourceAdapter(Object source) {
        this.source = source;
    }
}
