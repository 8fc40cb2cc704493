package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null-safe comparison, the lateinit failure, and the sharebus injector (INSTANCE holds its
 * ServiceLocator; it stays null until the injector is set up).
 */
public final class ObjectUtils {
    public static TaskWrapper INSTANCE;

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void fail(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
