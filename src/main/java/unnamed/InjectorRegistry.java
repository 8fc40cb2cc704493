/*
 * Global registry that maps KClass keys to no-argument factories. Both create and get build a
 * fresh object on every call from the factory registered for that key.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public abstract class InjectorRegistry {
    public static boolean initialized;
    public static final HashMap factories = new HashMap<>();
    // The same map under the name that other versions read.
    public static final HashMap registry = factories;

    public static Object create(KClass key) {
        key.getClass();
        // A key that was never registered, or one mapped to null, goes on to the
        // IllegalStateException that names the key.
        Function0 abstractFactory2 = (Function0) factories.get(key);
        if (abstractFactory2 != null) {
            Object create = abstractFactory2.invoke();
            create.getClass();
            return create;
        }
        throw new IllegalStateException("add " + key + " factory to the injector");
    }

    public static Object get(KClass key) {
        return create(key);
    }
}
