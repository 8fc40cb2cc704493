/*
 * Supplier singleton that returns an ImageCacheConfig. Its delegate is built once, around a single
 * config wrapped in a ProviderWrapper and passed through Checks.makeSerializable.
 */
package unnamed;

public final class ImageCacheConfigSupplier implements Supplier {
    public static final ImageCacheConfigSupplier INSTANCE = new ImageCacheConfigSupplier();
    public final Supplier delegate;

    public ImageCacheConfigSupplier() {
        ImageCacheConfig config = new ImageCacheConfig();
        ProviderWrapper providerWrapper = new ProviderWrapper(config);
        this.delegate = Checks.makeSerializable(providerWrapper);
    }

    @Override
    public final Object get() {
        return (ImageCacheConfig) this.delegate.get();
    }
}
