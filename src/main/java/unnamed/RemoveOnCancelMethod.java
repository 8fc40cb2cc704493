/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once at class load and
 * exposes it as a static Method. Any Throwable from the lookup leaves it null instead of failing
 * class initialization.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class RemoveOnCancelMethod {

    public static final Method removeOnCancelMethod;

    // Looked up reflectively; stays null when the method is unavailable.
    static {
        Method f;

        try {
            final Class<?>[] parameterTypes = new Class[] {Boolean.TYPE};
            f = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
        } catch (Throwable th) {
            f = null;
        }
        removeOnCancelMethod = f;
    }
}
