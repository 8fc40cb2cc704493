/*
 * A single shared provider that wraps one AndroidIdFlags in a ProviderWrapper and returns whatever
 * the delegate yields, cast to AndroidIdFlags.
 */
package unnamed;

public final class SettingsSupplier implements ValueProvider3 {
	public static final SettingsSupplier INSTANCE = new SettingsSupplier();

	public final ValueProvider3 delegate;

	public SettingsSupplier() {
		ProviderWrapper wrapper = new ProviderWrapper( new AndroidIdFlags() );

		delegate = AndroidResourceUtils.makeSerializable( wrapper );
	}

	@Override
	public final Object provideValue() {
		return (AndroidIdFlags) delegate.provideValue();
	}
}
