package unnamed;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification channels, created at launch: photo_upload for the upload service's
 * foreground notification.
 */
public final class NotificationChannels {
    public final Context context;

    public NotificationChannels(Context context) {
        this.context = context;
    }

    public void create() {
        NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder("photo_upload", 1)
                .setName("Загрузка фото").setDescription("Для корректной загрузки фото").build());
    }
}
