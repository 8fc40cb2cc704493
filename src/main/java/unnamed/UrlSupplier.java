/*
 * Reads the search URL from getter on each get call and casts it to String.
 */
package unnamed;

/**
 * Supplies the current search URL.
 */
public final class UrlSupplier {
    public final PropertyGetter getter;

    public UrlSupplier(PropertyGetter getter) {
        this.getter = getter;
    }

    public String get() {
        return (String) getter.get();
    }
}
