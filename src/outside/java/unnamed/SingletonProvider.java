/*
 * Exposes one shared ProvidedInstance through a delegate built from a ProviderWrapper passed
 * through ProviderUtils.makeSerializable, and both warmUp and provideValue go through that
 * delegate.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider {
   public static final SingletonProvider INSTANCE = new SingletonProvider();
   public final ValueProvider delegate;

   public SingletonProvider() {
      ProvidedInstance instance = new ProvidedInstance();
      ProviderWrapper wrapper = new ProviderWrapper(instance);
      this.delegate = ProviderUtils.makeSerializable(wrapper);
   }

   public static void warmUp() {
      ((ProvidedInstance) INSTANCE.delegate.provideValue()).getClass();
   }

   @Override
   public final Object provideValue() {
      // The cast throws ClassCastException if the delegate returns another type.
      return (ProvidedInstance) this.delegate.provideValue();
   }
}
