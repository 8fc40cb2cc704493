/*
 * Singleton value provider that wraps a ValueSource in a ProviderWrapper made serializable by
 * AndroidResourceUtils; provideValue returns the delegate's value cast to ValueSource.
 */
package unnamed;

public final class ProviderHolder2 implements ValueProvider3 {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final ValueProvider3 delegate;

    public ProviderHolder2() {
        final ValueSource creator = new ValueSource();
        final ProviderWrapper provider = new ProviderWrapper(creator);
        delegate = AndroidResourceUtils.makeSerializable(provider);
    }

    @Override
    public final Object provideValue() {
        return (ValueSource) delegate.provideValue();
    }
}
