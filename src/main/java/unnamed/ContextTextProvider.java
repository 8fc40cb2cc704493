/*
 * Looks up string resources by id through the context given at construction.
 */
package unnamed;

import android.content.Context;

/**
 * Texts from a context's resources.
 */
public final class ContextTextProvider {
    public final Context context;
    public final int kind;

    public ContextTextProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Android throws Resources.NotFoundException when resId names no string resource.
     */
    public String getText(int resId) {
        return context.getString(resId);
    }
}
