package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class tokens: each method gives the KClass of a Java class (Kotlin's
 * Reflection.getOrCreateKotlinClass). The static instance only stands for the holder itself.
 */
public final class TypeReflector {
    public static final TypeReflector instance = new TypeReflector();

    public static <T> KClass<T> of(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> classOf(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> forClass(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> a(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
