/*
 * Posts notifications either straight through the system NotificationManager or, when the extras
 * set "android.support.useSideChannel" to true, by queuing a NotifyTask on a shared
 * SideChannelManager. One manager is created lazily under sideChannelLock and then reused by every
 * helper, because it is held in a static field.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationHelper {

    public static final Object enabledListenersLock = new Object();
    public static HashSet enabledPackages = new HashSet();
    public static String enabledListenerPackages;
    public static final Object sideChannelLock = new Object();
    public static SideChannelManager sideChannelManager;
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final void notify(int i, Notification notification) {
        BaseBundle bundle = notification.extras;
        if (bundle != null && bundle.getBoolean("android.support.useSideChannel")) {
            String packageName = this.context.getPackageName();
            NotifyTask request = new NotifyTask(packageName, i, notification);
            synchronized (sideChannelLock) {
                if (sideChannelManager == null) {
                    // The application context is used because this manager outlives the helper and
                    // any activity that created it.
                    sideChannelManager = new SideChannelManager(this.context.getApplicationContext());
                }
                sideChannelManager.handler.obtainMessage(0, request).sendToTarget();
            }
            // Cancels the notification with a null tag and this id, so it is not also shown by
            // this manager.
            this.notificationManager.cancel(null, i);
            return;
        }
        this.notificationManager.notify(null, i, notification);
    }
}
