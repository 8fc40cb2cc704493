/*
 * Sets the given Icon as the large icon of a big-picture notification style.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class NotificationIconHelper {

    public static void setLargeIcon(final Notification.BigPictureStyle style, final Icon from) {
            style.bigLargeIcon(from);
    }
}
