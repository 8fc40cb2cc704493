package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionType;
import com.norlavia.android.archy.notification.action.activity.ArchyNotificationActionActivity;
import com.norlavia.android.archy.notification.action.service.ArchyNotificationActionService;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.mibevia.numbers.app.scope.notifications.channel.report.NewReportModel;

/**
 * Several unrelated jobs share this class. kind picks the branch and decides how first, second,
 * third and receiver are cast. A wrong combination fails with ClassCastException. Here: kind 4,
 * the new-report notification. (The other kinds are still outside the build.)
 */
public final class BackgroundJob implements Function1 {
  @Override
  public final Object invoke(Object receiver) {
    switch (kind) {
      default: {
        final String title = (String) first;
        final String message = (String) second;
        final NewReportModel model = (NewReportModel) third;
        Object[] deleteKey = new Object[2];
        Object[] contentKey = new Object[2];
        NotificationBuilder2 builder = (NotificationBuilder2) receiver;
        NotificationCompat.Builder nativeBuilder = builder.builder;
        // title becomes both the ticker and the content title, each limited in length by the
        // builder. message becomes the content text and builder.title.
        nativeBuilder.setTicker(title);
        nativeBuilder.setContentTitle(title);
        nativeBuilder.setContentText(message);
        builder.title = message;
        builder.setIconAndColor(2131165516, 2131035317);
        int id = builder.id;
        contentKey[0] = id;
        contentKey[1] = "NEW_REPORT";
        // Request codes hash (id, action name). Notifications with different ids therefore get
        // separate PendingIntents instead of overwriting each other's extras.
        int contentRequestCode = Arrays.hashCode(contentKey);
        String channelId = builder.channelId;
        ArchyNotificationActionData contentData = new ArchyNotificationActionData("NEW_REPORT", builder.id, channelId,
          ArchyNotificationActionType.Content.INSTANCE, model, 0L, 32, null);
        Context appContext = builder.listener.context;
        // new task, clearing the existing one
        Intent contentIntent = new Intent(appContext, ArchyNotificationActionActivity.class)
          .putExtra("action_data", contentData).addFlags(268468224);
        Context context = builder.context;
        PendingIntent actionIntent = PendingIntent.getActivity(context, contentRequestCode, contentIntent, 1275068416);
        nativeBuilder.setContentIntent(actionIntent);
        ArchyNotificationActionData deleteData = new ArchyNotificationActionData("NEW_REPORT", builder.id, channelId,
          ArchyNotificationActionType.Delete.INSTANCE, model, 0L, 32, null);
        Intent deleteServiceIntent = new Intent(appContext, ArchyNotificationActionService.class)
          .putExtra("action_data", deleteData);
        deleteKey[0] = id;
        // The "-delete" suffix keeps this request code apart from the content one for the same id.
        deleteKey[1] = "NEW_REPORT".concat("-delete");
        PendingIntent deleteIntent = PendingIntent.getService(context, Arrays.hashCode(deleteKey), deleteServiceIntent, 1275068416);
        nativeBuilder.setDeleteIntent(deleteIntent);
        Notification notification = builder.buildNotification().build();
        return notification;
      }
    }
  }


  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * The ConstructorMarker only distinguishes this overload. kind is fixed at 4, which falls into
   * the default branch and builds the report notification.
   */
  public BackgroundJob(String title, String message, NewReportModel model, DefaultConstructorMarker marker) {
    this.kind = 4;
    this.first = title;
    this.second = message;
    this.third = model;
  }
}
