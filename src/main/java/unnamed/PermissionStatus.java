package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds a set of permissions, read at the time of asking.
 */
public final class PermissionStatus {
    public final Context context;
    public final String[] permissions;

    public PermissionStatus(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    /**
     * True only when every permission of the set is granted.
     */
    public boolean isGranted() {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
