/*
 * Singleton supplier of a PlateDataFactory. The factory is wrapped in a ProviderWrapper and passed
 * through AndroidResourceUtils.makeSerializable, and provideValue casts the delegate's result back
 * to PlateDataFactory.
 */
package unnamed;

public final class PlateDataProvider implements ValueProvider3 {
    public static final PlateDataProvider INSTANCE = new PlateDataProvider();

    public final ValueProvider3 delegate;

    public PlateDataProvider() {
        delegate = AndroidResourceUtils.makeSerializable(
                new ProviderWrapper(new PlateDataFactory())
        );
    }

    @Override
    public final PlateDataFactory provideValue() {
        return (PlateDataFactory) delegate.provideValue();
    }
}
