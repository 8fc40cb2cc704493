/*
 * Singleton provider of one ClickIdFlags, which at construction is wrapped in ProviderWrapper and
 * passed through AndroidResourceUtils.makeSerializable.
 */
package unnamed;

public final class SharedSupplier implements ValueProvider3 {
    public static final SharedSupplier INSTANCE = new SharedSupplier();
    public final ValueProvider3 provider;

    public SharedSupplier() {
        ClickIdFlags instance = new ClickIdFlags();
        this.provider = AndroidResourceUtils.makeSerializable(new ProviderWrapper(instance));
    }

    @Override
    public final Object provideValue() {
        // Delegates to the wrapped provider and casts the result, so a value that is not a
        // ClickIdFlags throws ClassCastException.
        return (ClickIdFlags) this.provider.provideValue();
    }
}
