/*
 * Wraps a NotificationCompat.Builder for one channel that starts out with the current time and
 * auto-cancel set. Callers set the icon and color, may assign title, and then call
 * buildNotification. The first suitable call adds the default notification sound, default
 * vibration and lights, and a big-text style. A flag records each default once it is applied, so
 * later buildNotification calls leave it as it is.
 */
package unnamed;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder2 {
    public final Context context;
    public final String channelId;
    public final NotificationCompat.Builder builder;
    public final int id;
    public final NotificationContext listener;
    public boolean soundApplied;
    public boolean defaultsApplied;
    public boolean actionsApplied;
    public CharSequence title;

    public NotificationBuilder2(Context context, String channelId, int id, NotificationContext listener) {
        // getClass() works as a null check: a null context or listener throws NullPointerException
        // here, before any field is assigned.
        context.getClass();
        listener.getClass();
        this.context = context;
        this.channelId = channelId;
        this.id = id;
        this.listener = listener;

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);

        this.builder = builder;
    }

    public final NotificationCompat.Builder buildNotification() {
        final NotificationCompat.Builder builderNotNull = this.builder;
        if (!this.soundApplied) {
            final Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builderNotNull.setSound(defaultUri);
            this.soundApplied = true;
        }
        if (!defaultsApplied) {
            // Vibration and lights (6); the lights also set FLAG_SHOW_LIGHTS.
            builderNotNull.setDefaults(6);
            defaultsApplied = true;
        }
        // The big-text style waits for a non-empty title: if title is null or empty on one call, a
        // later call made after title is set still applies it, once.
        if (!actionsApplied && !TextUtils.isEmpty(this.title)) {
            builderNotNull.setStyle(new NotificationCompat.BigTextStyle().bigText(title));
            actionsApplied = true;
        }
        return builderNotNull;
    }

    public final void setIconAndColor(int smallIcon, int color) {
        final NotificationCompat.Builder builderNotNull = this.builder;
        builderNotNull.setSmallIcon(smallIcon);
        // color is a color resource id, so the context resolves it instead of taking it as an ARGB
        // value.
        builderNotNull.setColor(context.getColor(color));
    }
}
