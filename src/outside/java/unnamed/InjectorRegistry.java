package unnamed;

import java.util.HashMap;

public abstract class InjectorRegistry {
    public static boolean initialized;
    public static final HashMap factories = new HashMap<>();

    public static Injectable create(FactoryKey key) {
        key.getClass();
        // Lookup uses key equality. The factory is invoked on every call, so whether instances are
        // shared depends on the factory.
        Invokable abstractFactory2 = (Invokable) factories.get(key);
        if (abstractFactory2 != null) {
            Object create = abstractFactory2.invoke();
            // A factory returning null fails here with NullPointerException.
            create.getClass();
            return (Injectable) create;
        }
        // Reports the key with the "add … factory to the injector" message parts.
        Connectivity.failMissing(key, "add ", " factory to the injector");
        return null;
    }
}
