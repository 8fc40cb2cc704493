package di;

import kotlin.jvm.JvmClassMappingKt;

import unnamed.InjectorRegistry;

/**
 * Components by their class, from the factories registered in InjectorRegistry.
 */
public final class Injector {

    public static <T> T get(Class<T> type) {
        return (T) InjectorRegistry.create(JvmClassMappingKt.getKotlinClass(type));
    }
}
