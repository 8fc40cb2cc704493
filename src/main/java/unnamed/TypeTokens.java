package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Turns a Java class into the Kotlin class token that the injector registry uses as its key.
 */
public final class TypeTokens {

    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
