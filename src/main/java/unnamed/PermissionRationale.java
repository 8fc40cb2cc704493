package unnamed;

import android.content.Context;

/**
 * Explains a permission request in the fragment's context.
 */
public final class PermissionRationale {
    public final Context context;

    public PermissionRationale(Context context) {
        this.context = context;
    }
}
