package unnamed;

import java.util.HashMap;

/**
 * The notification channels the app answers actions of: fourth maps a channel id to its
 * ChannelListeners (AppHelper.onNotificationAction looks the action's channel up here).
 */
public final class NotificationChannelRegistry {
    public final HashMap fourth = new HashMap();
}
