package unnamed;

/**
 * What a viewer does when it is closed: kind 1 leaves the upload screen as it is.
 */
public final class PendingCancelAction {
    public final int kind;
    public final Object target;

    public PendingCancelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
