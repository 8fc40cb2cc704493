/*
 * Exposes one shared instance whose provideValue returns the SharedComponent from a wrapped
 * provider; warmUp calls it once ahead of use and discards the result.
 */
package unnamed;

public final class SingletonSupplier implements ValueProvider3 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final ValueProvider3 provider = AndroidResourceUtils.makeSerializable(new ProviderWrapper(new SharedComponent()));
    public SingletonSupplier() {
    }
    public static void warmUp() {
        ((SharedComponent) INSTANCE.provider.provideValue()).getClass();
    }
    @Override
    public final Object provideValue() {
        return (SharedComponent) provider.provideValue();
    }
}
