/*
 * Process-wide singleton that hands out a FlagsHolder wrapped in a ProviderWrapper and passed
 * through makeSerializable; INSTANCE is built in the static initializer.
 */
package unnamed;

public final class SharedConfigProvider implements ValueProvider3 {
    public final ValueProvider3 delegate;
    public static final SharedConfigProvider INSTANCE;

    public SharedConfigProvider() {
        final FlagsHolder normalProvider = new FlagsHolder();
        final ProviderWrapper synchronizedProvider = new ProviderWrapper(normalProvider);
        this.delegate = AndroidResourceUtils.makeSerializable(synchronizedProvider);
    }

    public static void ensureLoaded() {
        // Forces the delegate to produce its value now, and throws NullPointerException if that
        // value is null.
        INSTANCE.provideValue().getClass();
    }


    @Override
    public final FlagsHolder provideValue() {
        return (FlagsHolder) this.delegate.provideValue();
    }

    static {
        INSTANCE = new SharedConfigProvider();
    }
}
