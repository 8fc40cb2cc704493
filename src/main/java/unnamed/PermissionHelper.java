package unnamed;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

/**
 * Two roles. The app's: notifications tells whether the user lets the app notify. An activity's:
 * request makes a permission request that the activity asks the system for.
 */
public final class PermissionHelper {
    public final Object notifications;
    public final Activity activity;

    public PermissionHelper(NotificationManagerCompat notifications) {
        this.notifications = notifications;
        this.activity = null;
    }

    public PermissionHelper(Activity activity) {
        this.notifications = null;
        this.activity = activity;
    }

    public PermissionRequest request(String... permissions) {
        return new PendingPermissionRequest(activity, permissions);
    }
}
