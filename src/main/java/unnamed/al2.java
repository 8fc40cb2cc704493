package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class token: the KClass of a Java class (Kotlin's Reflection.getOrCreateKotlinClass).
 */
public final class al2 {

    public static <T> KClass<T> a(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
