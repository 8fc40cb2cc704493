package unnamed;

public final class LazyDelegateHolder implements ValueProvider3 {
    public static final LazyDelegateHolder INSTANCE = new LazyDelegateHolder();
    public final ValueProvider3 delegate;

    public LazyDelegateHolder() {
        ProvidedValue providedValue = new ProvidedValue();
        ProviderWrapper providerWrapper = new ProviderWrapper(providedValue);
        // The provider is built once per instance; provideValue() casts its result to
        // ProvidedValue.
        this.delegate = AndroidResourceUtils.makeSerializable(providerWrapper);
    }

    @Override
    public final ProvidedValue provideValue() {
        return (ProvidedValue) this.delegate.provideValue();
    }
}
