package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norlavia.android.pushclient.gms.service.GmsService;

import java.util.Map;

import ru.mibevia.numbers.app.scope.notifications.channel.report.NewReportModel;

/**
 * The MessageHandler the push services get (RemoteConfigValue.createPushProviders names it
 * PushMessageHandler): a data message whose `type` is the new-report tag posts the new-report
 * notification (BackgroundJob) on the autohistory_report channel (AppComponent4's spec), with the
 * message's `title`, `message` and report `url`. Other types are not handled here.
 */
public final class NewReportMessageHandler implements MessageHandler {
    public static final String CHANNEL_ID = "autohistory_report";

    @Override
    public void handle(GmsService service, Map<String, String> data) {
        if (!"NEW_REPORT".equals(data.get("type"))) {
            return;
        }
        String url = data.get("url");
        Context context = service.getApplicationContext();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, 3)
                .setName("Отчёты по истории авто")
                .setDescription("Вы получите уведомление, когда ваш отчёт будет готов").build());
        int id = url.hashCode();
        NotificationBuilder2 builder = new NotificationBuilder2(context, CHANNEL_ID, id, new NotificationContext(context));
        Notification notification = (Notification) new BackgroundJob(data.get("title"), data.get("message"), new NewReportModel(url), null)
                .invoke(builder);
        manager.notify("NEW_REPORT", id, notification);
    }
}
