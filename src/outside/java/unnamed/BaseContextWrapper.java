package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context wrapper with a static check on the resources of a given context.
 */
public abstract class BaseContextWrapper extends ContextWrapper {

    public static final Object sentinel = null;

    /**
     * When the context's resources are not a BaseServiceHost, reads them again
     * and reads Constants3.ZERO; neither result is used.
     */
    public static void ensureCompatResources(Context context) {
        if (!(context.getResources() instanceof BaseServiceHost)) {
            context.getResources();
            int zero = Constants3.ZERO;
        }
    }

    protected BaseContextWrapper() {
        // No base context is attached here. ContextWrapper delegates to its base, so
        // attachBaseContext must run before any Context call.
        super(null);
    }
}
