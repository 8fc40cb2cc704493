/*
 * Runs one of two UI jobs chosen by kind, reading its inputs from first, second, third and
 * receiver. Kind 1 takes a permission list and either reports a SecurityException to the
 * presenter's pending callback or opens the editor for the file pair. Kind 2 hands optional report
 * data to the router, attaches the controller to the notification builder, pushes a fresh key,
 * navigates to the fragment, and then attaches it. Any other kind throws IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionType;
import com.norlavia.android.archy.notification.action.activity.ArchyNotificationActionActivity;
import com.norlavia.android.archy.notification.action.service.ArchyNotificationActionService;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import ru.mibevia.numbers.app.scope.notifications.channel.report.NewReportModel;

public final class BackgroundJob implements Callback {
  @SuppressWarnings("unchecked")
  @Override
  public final Object invoke(Object receiver) {
    switch (kind) {
      case 1: {
        final PlateSearchPresenter presenter = (PlateSearchPresenter) first;
        final Uri file = (Uri) second;
        final Uri croppedFile = (Uri) third;
        List<String> deniedPermission = (List<String>) receiver;
        if (!ContextScope.hasPermissions(deniedPermission)) {
          final ErrorListener pendingCallback = (ErrorListener) presenter.pendingCallback;
          // With no pending callback the refusal is dropped silently, and Unit is still returned.
          if (pendingCallback != null) pendingCallback.onError(new SecurityException("Permission denied (missing WRITE_EXTERNAL_STORAGE permission?)"));
        }
        else {
          presenter.launchEditorForFile(file, croppedFile);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        final NotificationController controller = (NotificationController) first;
        final ReportData reportData = (ReportData) second;
        final ArchyFragment fragment = (ArchyFragment) third;
        final NotificationBuilder notificationBuilder = (NotificationBuilder) receiver;
        Router router = notificationBuilder.router;
        // Null reportData skips only the InitDataCallback step; attaching and navigation still
        // happen.
        if (reportData != null) {
          InitDataCallback initDataCallback = new InitDataCallback(13, reportData);
          initDataCallback.invoke(new SourceHolder(router));
        }
        controller.attach(notificationBuilder);
        // A new random UUID is pushed on each call, so every navigation runs under a fresh key,
        // even for the same fragment.
        String key = (String) controller.stackProvider.invoke().push(UUID.randomUUID().toString());
        router.navigate(notificationBuilder.id, fragment, key);
        // The fragment is attached only after navigate returns, while the builder was attached
        // before the key was pushed.
        controller.attachFragment(fragment);
        return Unit.INSTANCE;
      }
    }
    throw new IllegalStateException("Unknown kind: " + kind);
  }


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

}
