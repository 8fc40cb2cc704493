/*
 * A single shared provider that wraps one ConfigFlags in a ProviderWrapper and returns whatever
 * the delegate yields, cast to ConfigFlags.
 */
package unnamed;

public final class ConfigSupplier implements ValueProvider3 {
	public static final ConfigSupplier INSTANCE = new ConfigSupplier();

	public final ValueProvider3 delegate;

	public ConfigSupplier() {
		ProviderWrapper wrapper = new ProviderWrapper( new ConfigFlags() );

		delegate = AndroidResourceUtils.makeSerializable( wrapper );
	}

	@Override
	public final Object provideValue() {
		return (ConfigFlags) delegate.provideValue();
	}
}
