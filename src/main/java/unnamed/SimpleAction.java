package unnamed;

/**
 * An action that does nothing (kind 0), for parts whose callers leave it unset.
 */
public final class SimpleAction {
    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }
}
