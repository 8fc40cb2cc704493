package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class token of a Java class (the shrunk name of Reflection.getOrCreateKotlinClass).
 */
public final class al2 {

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
