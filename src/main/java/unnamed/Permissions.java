/*
 * Binds a context to permission sets; each returned PermissionStatus reads the grants only when
 * its isGranted runs, not at check time.
 */
package unnamed;

import android.content.Context;

/**
 * Runtime permission checks for a screen.
 */
public final class Permissions {
    public final Context context;

    public Permissions(Context context) {
        this.context = context;
    }

    public PermissionStatus check(String[] permissions) {
        return new PermissionStatus(context, permissions);
    }
}
