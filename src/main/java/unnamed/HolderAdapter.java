package unnamed;

/**
 * The role of HolderAdapter that the profile's views count needs (kind 4, the photos views
 * repository holding the request client that PhotosViewsCountLoader calls); its other roles are in
 * src/outside/java/unnamed/HolderAdapter.java.
 */
public final class HolderAdapter {
    public final int kind;
    public final Object target;

    public HolderAdapter(AppController client) {
        this.kind = 4;
        client.getClass();
        this.target = client;
    }
}
