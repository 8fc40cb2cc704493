package unnamed;

/**
 * kind decides what target holds and which methods apply. Here: the push registrar's pending step
 * (a ProgressHolder). (The other kinds are still outside the build.)
 */
public final class HolderAdapter {
    public final int kind;
    public final Object target;

    public HolderAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
