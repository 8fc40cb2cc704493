/*
 * Holds a property's owner, name, signature and flags, but get reads none of these and calls the
 * receiver directly.
 */
package unnamed;

/**
 * Reads a property of a receiver each time it is called.
 */
public final class PropertyGetter {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public PropertyGetter(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public Object get() {
        // The receiver must be a SearchUrlStore, or the cast throws; the url is fetched fresh on
        // every call.
        return ((SearchUrlStore) receiver).getCurrentSearchUrl();
    }
}
