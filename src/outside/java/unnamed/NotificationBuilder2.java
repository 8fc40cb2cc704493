package unnamed;

import android.app.Notification;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

public final class NotificationBuilder2 {
    public final Context context;
    public final String channelId;
    public final NotificationCompatBuilder builder;
    public final int id;
    public final NotificationContext listener;
    public boolean soundApplied;
    public boolean defaultsApplied;
    public boolean actionsApplied;
    public CharSequence title;

    public NotificationBuilder2(Context context, String channelId, int id, NotificationContext listener) {
        context.getClass();
        listener.getClass();
        this.context = context;
        this.channelId = channelId;
        this.id = id;
        this.listener = listener;

        final NotificationCompatBuilder builder = new NotificationCompatBuilder(context, channelId);
        builder.notification.when = System.currentTimeMillis();
        builder.setFlag(true);

        this.builder = builder;
    }

    public final NotificationCompatBuilder buildNotification() {
        final NotificationCompatBuilder builderNotNull = this.builder;
        if (!this.soundApplied) {
            final Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            final Notification notification = builderNotNull.notification;
            notification.sound = defaultUri;
            notification.audioStreamType = -1;
            notification.audioAttributes = AudioAttributesHelper.build(
                    AudioAttributesHelper.setUsage(
                            AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5));
            this.soundApplied = true;
        }
        if (!defaultsApplied) {
            final Notification notification2 = builderNotNull.notification;
            notification2.defaults = 6;
            notification2.flags |= 1;
            defaultsApplied = true;
        }
        if (!actionsApplied && !TextUtils.isEmpty(this.title)) {
            final NotificationStyle bigTextStyle = new NotificationStyle(4);
            bigTextStyle.bigText = NotificationCompatBuilder.limitCharSequenceLength(title);
            builderNotNull.setStyle(bigTextStyle);
            actionsApplied = true;
        }
        return builderNotNull;
    }

    public final void setIconAndColor(int smallIcon, int color) {
        final NotificationCompatBuilder builderNotNull = this.builder;
        builderNotNull.notification.icon = smallIcon;
        builderNotNull.color = context.getColor(color);
    }
}
