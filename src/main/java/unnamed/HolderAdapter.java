package unnamed;

/**
 * kind decides what target holds and which methods apply. Here: the push registrar's pending step
 * (a ProgressHolder), kind 4, the photos views repository holding the request client that
 * PhotosViewsCountLoader calls, and kind 1, a property delegate over a screen's saved BundleProperty.
 * (The other kinds are still outside the build.)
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

    /** Kind 1: the saved value, or its default while unset. */
    public Object getValue(Object thisRef, PropertyReference property) {
        return ((BundleProperty) target).getValue();
    }

    public void setValue(Object thisRef, PropertyReference property, Object value) {
        ((BundleProperty) target).setValue(value);
    }
}
