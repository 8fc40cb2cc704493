package unnamed;

import android.content.Context;

/**
 * The context the notification builders start their intents from (the app's).
 */
public final class NotificationContext {
    public final Context context;

    public NotificationContext(Context context) {
        this.context = context;
    }
}
