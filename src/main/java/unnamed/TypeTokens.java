package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class tokens: each method gives the KClass of a Java class (Kotlin's
 * Reflection.getOrCreateKotlinClass). The static instances only stand for the holder itself.
 */
public final class TypeTokens {
    public static final TypeTokens INSTANCE = new TypeTokens();
    public static final TypeTokens instance = INSTANCE;
    public static final TypeTokens factory = INSTANCE;

    public static <T> KClass<T> of(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> classOf(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> typeOf(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> get(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
