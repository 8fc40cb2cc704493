/*
 * Fills a NotificationCompat.Builder passed to invoke with an icon, colour, title and launch tap,
 * and adds the count text and percentage only when both numbers are nonzero, then returns the
 * built Notification.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function1;

/**
 * Builds the photo upload notification: "progress из max" and the percentage once both are known;
 * a tap opens the app.
 */
public final class NotificationFactory implements Function1 {
    public final Context context;
    public final int progress;
    public final int max;

    public NotificationFactory(Context context, int progress, int max) {
        this.context = context;
        this.progress = progress;
        this.max = max;
    }

    @Override
    public Object invoke(Object p0) {
        NotificationCompat.Builder it = (NotificationCompat.Builder) p0;
        it.setSmallIcon(2131165634);
        it.setColor(context.getColor(2131035293));
        it.setContentTitle(context.getString(2131821084));
        // Either value being zero skips the counts, which also avoids dividing by a zero max.
        if (!(progress == 0 || max == 0)) {
            it.setContentText(String.valueOf(progress) + " из " + max);
            // The "#0" pattern drops decimals by rounding; 2 of 3 gives 66.67, shown as "67%".
            String str = new DecimalFormat("#0").format(Float.valueOf(((float) progress) / max * 100.0f));
            it.setSubText(str + "%");
            it.setShowWhen(false);
        }
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the
        // launch intent is rebuilt on each update.
        it.setContentIntent(PendingIntent.getActivity(context, 0, IntentHandler.launchIntent(context), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return it.build();
    }
}
