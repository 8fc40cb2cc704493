/*
 * Runs one of three jobs picked by kind, each reading its inputs from first, second, third and the
 * call argument receiver. Kind 0 binds a string and a list of numbers into caller-supplied SQL on
 * a DatabaseConnection and executes it once. Kind 3 upserts one history_info row. Every other kind
 * builds the new-report notification from a NotificationBuilder2, wiring a tap intent to an
 * activity and a dismiss intent to a service, and returns the built Notification. The SQL kinds
 * return Unit and close their statement in a finally block, so a bind or step that throws still
 * releases it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionType;
import com.norlavia.android.archy.notification.action.activity.ArchyNotificationActionActivity;
import com.norlavia.android.archy.notification.action.service.ArchyNotificationActionService;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.mibevia.numbers.app.scope.notifications.channel.report.NewReportModel;

/**
 * Several unrelated jobs share this class. kind picks the branch and decides how first, second,
 * third and receiver are cast. A wrong combination fails with ClassCastException. Here: kinds 0 and 3 (SQL steps) and kind 4,
 * the new-report notification. (The other kinds are still outside the build.)
 */
public final class BackgroundJob implements Function1 {
  @Override
  public final Object invoke(Object receiver) {
    switch (kind) {
      case 0: {
        final String sql = (String) first;
        final String firstValue = (String) second;
        final List<Number> ids = (List<Number>) third;
        DatabaseConnection connection = (DatabaseConnection) receiver;
        SqlStatement statement = connection.prepareStatement(sql);

        try {
          // Placeholders are numbered from 1: firstValue takes slot 1 and each id the next one, so
          // ids [7, 9] go to slots 2 and 3; an empty list leaves only slot 1 bound before step
          // runs.
          int index = 1;
          statement.bindString(index++, firstValue);
          for (Number id : ids) {
            statement.bindLong(id.longValue(), index);
            index++;
          }
          statement.step();
        } finally {
          statement.close();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        final String plateData = (String) first;
        final String carName = (String) second;
        final Integer year = (Integer) third;
        DatabaseConnection connection = (DatabaseConnection) receiver;
        SqlStatement statement =
          connection.prepareStatement("INSERT OR REPLACE INTO history_info (plate_data, car_name, year) VALUES (?, ?, ?)");
        try {
          int index = 1;
          statement.bindString(index++, plateData);
          // Values fill slots 1 to 3 in the column order of the SQL. A null year would throw on
          // intValue, so null carName and year go through bindNull instead. INSERT OR REPLACE
          // overwrites any row that conflicts on a unique key rather than failing.
          if (carName == null) statement.bindNull(index++);
          else statement.bindString(index++, carName);
          if (year == null) statement.bindNull(index);
          else statement.bindLong(year.intValue(), index);
          statement.step();
        } finally {
          statement.close();
        }
        return Unit.INSTANCE;
      }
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
        // The request code is derived from the notification id and the action name, so different
        // notification ids normally get separate content PendingIntents instead of one replacing
        // the other; for id 5 the hashed array is [5, "NEW_REPORT"].
        int contentRequestCode = Arrays.hashCode(contentKey);
        String channelId = builder.channelId;
        // The content and delete data differ only in action type; both carry the same name, id,
        // channel and model.
        ArchyNotificationActionData contentData = new ArchyNotificationActionData("NEW_REPORT", builder.id, channelId,
          ArchyNotificationActionType.Content.INSTANCE, model, 0L, 32, null);
        Context appContext = builder.listener.context;
        // new task, clearing the existing one
        Intent contentIntent = new Intent(appContext, ArchyNotificationActionActivity.class)
          .putExtra("action_data", contentData).addFlags(268468224);
        // The intents are built with the listener's context, while the PendingIntents are created
        // with the builder's own context.
        Context context = builder.context;
        PendingIntent actionIntent = PendingIntent.getActivity(context, contentRequestCode, contentIntent, 1275068416);
        nativeBuilder.setContentIntent(actionIntent);
        ArchyNotificationActionData deleteData = new ArchyNotificationActionData("NEW_REPORT", builder.id, channelId,
          ArchyNotificationActionType.Delete.INSTANCE, model, 0L, 32, null);
        Intent deleteServiceIntent = new Intent(appContext, ArchyNotificationActionService.class)
          .putExtra("action_data", deleteData);
        // The "-delete" suffix gives this key a different hash from the content key for the same
        // id, barring a collision, so the two PendingIntents do not overwrite each other.
        deleteKey[0] = id;
        deleteKey[1] = "NEW_REPORT".concat("-delete");
        PendingIntent deleteIntent = PendingIntent.getService(context, Arrays.hashCode(deleteKey), deleteServiceIntent, 1275068416);
        nativeBuilder.setDeleteIntent(deleteIntent);
        return builder.buildNotification().build();
      }
    }
  }


  /**
   * Chooses the branch in invoke: 0 and 3 are the SQL jobs, and any other value, including the 4
   * set below, builds the notification.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public BackgroundJob(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Fixes kind at 4 for the notification job; the marker argument is not used.
   */
  public BackgroundJob(String title, String message, NewReportModel model, DefaultConstructorMarker marker) {
    this.kind = 4;
    this.first = title;
    this.second = message;
    this.third = model;
  }
}
