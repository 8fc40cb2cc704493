package unnamed;

/**
 * Holds one delegate whose meaning kind selects. Kind 14 holds the sharebus ServiceLocator. (The
 * other roles are still outside the build.)
 */
public final class TaskWrapper {
    public final int kind;
    public final Object delegate;

    public TaskWrapper(final int kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
