package locator;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import unnamed.InjectorRegistry;

/**
 * Looks up an optional service by its class: find() gives the instance from the factory
 * registered in InjectorRegistry, or null when none is registered.
 */
public final class Locator<T> {
    public final KClass key;

    public Locator(KClass key) {
        this.key = key;
    }

    public static <T> Locator<T> get(Class<T> type) {
        return new Locator<>(JvmClassMappingKt.getKotlinClass(type));
    }

    public T find() {
        if (!InjectorRegistry.factories.containsKey(key)) {
            return null;
        }
        return (T) InjectorRegistry.create(key);
    }
}
