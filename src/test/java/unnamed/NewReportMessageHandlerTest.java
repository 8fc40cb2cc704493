/*
 * Sends a new-report push through the GMS service once the app's launch work has ended. A push
 * from a sender other than the actual subscription posts nothing. One from the subscription posts
 * a notification tagged NEW_REPORT whose id is the report URL's hash. The test then follows the
 * notification's tap intent through the action activity to MainActivity, and its delete intent
 * through the action service. Finally it reads the analytics events stored for the new-report
 * action, in event order, to check that the tap and the dismissal each left one label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norlavia.android.archy.notification.action.activity.ArchyNotificationActionActivity;
import com.norlavia.android.archy.notification.action.service.ArchyNotificationActionService;
import com.norlavia.android.pushclient.gms.service.GmsService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;

/** A new-report push from the subscription posts the notification; its tap opens the report, its dismissal reaches the action service; each is tracked under its label. */
@RunWith(RobolectricTestRunner.class)
public class NewReportMessageHandlerTest {
    /**
     * URL.hashCode() is the posted notification's id, so the same value finds the notification
     * again.
     */
    private static final String URL = "https://example.test/report/42";

    @Test
    public void newReportPushPostsTheNotificationAndItsActionsWork() throws Exception {
        // Waiting for the launch work ensures the app's components, including pushComponents, are
        // ready before the service handles messages.
        AppComponentHolder.get().launchInitializer.work.join();
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        GmsService service = Robolectric.buildService(GmsService.class).create().get();

        // The sender does not match the actual subscription, so nothing is posted.
        service.onMessageReceived(message("someone-else"));
        assertEquals(0, notifications.size());

        service.onMessageReceived(message(service.pushComponents.actualSubscription));
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification("NEW_REPORT", URL.hashCode());

        // The tap: the action screen opens the main screen on the report and closes.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The saved content intent opens the action activity, which is expected to start
        // MainActivity and finish.
        ArchyNotificationActionActivity actionScreen = Robolectric.buildActivity(ArchyNotificationActionActivity.class, tap).create().get();
        Intent main = shadowOf(actionScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The report URL reaches the main screen as the report_url extra.
        assertEquals(URL, main.getStringExtra("report_url"));
        assertTrue(actionScreen.isFinishing());

        // The dismissal: the action service tracks it as the report notification's delete event.
        Intent dismiss = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(ArchyNotificationActionService.class.getName(), dismiss.getComponent().getClassName());
        // startCommand delivers the delete intent with flags 0 and start id 1, as the system
        // would.
        Robolectric.buildService(ArchyNotificationActionService.class, dismiss).create().startCommand(0, 1);

        // The tap is stored as opened, the dismissal as dismissed.
        AppComponent3 component = AppComponentHolder.get();
        // The query runs as a task on the event queue, and get waits for its result.
        List<String> labels = component.getEventQueue().submit(() -> {
            List<String> stored = new ArrayList<>();
            // Rows are filtered by the new-report action string and ordered by eventId, so the
            // tap's label comes before the dismissal's.
            try (Cursor cursor = component.getDranicsDatabase().query("select label from dranics_events where action = ? order by eventId",
                    new Object[]{app.getString(R.string.analytics_action_push_new_report)})) {
                while (cursor.moveToNext()) {
                    stored.add(cursor.getString(0));
                }
            }
            return stored;
        }).get();
        assertEquals(List.of("Открыто", "Смахнуто"), labels);
    }

    /**
     * Builds a RemoteMessage whose data carries the sender plus the type, title, text and URL of a
     * new-report push.
     */
    private static RemoteMessage message(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("type", "NEW_REPORT");
        bundle.putString("title", "Отчёт готов");
        bundle.putString("message", "Отчёт по истории авто готов");
        bundle.putString("url", URL);
        return new RemoteMessage(bundle);
    }
}
