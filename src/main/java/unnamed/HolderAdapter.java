package unnamed;

/**
 * kind decides what target holds and which methods apply. Here: the push registrar's pending step
 * (a ProgressHolder), and kind 4, the photos views repository holding the request client that
 * PhotosViewsCountLoader calls. (The other kinds are still outside the build.)
 */
public final class HolderAdapter {
    public final int kind;
    public final Object target;

    public HolderAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public HolderAdapter(AppController client) {
        this.kind = 4;
        client.getClass();
        this.target = client;
    }
}
