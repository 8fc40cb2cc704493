/*
 * Keeps a deadline for each activity while it is in the foreground, registering itself for the
 * application's activity lifecycle callbacks as soon as it is constructed. On resume it reuses or
 * builds a KeyedValues record for the activity and keeps it in resumedTimes. It then stops any
 * earlier tracking of that record in the DeadlineTracker and puts a deadline into the tracker's
 * times map. On pause the record is taken out of resumedTimes and tracking stops. The other
 * lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.WeakHashMap;

import ru.mibevia.numbers.App;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final DeadlineTracker plateTracker;
    public final TaskWrapper activityRecords;
    public final HashMap<Activity, KeyedValues> resumedTimes;

    public ActivityTracker(TaskWrapper activityRecords, DeadlineTracker plateTracker, App app) {
        this.plateTracker = plateTracker;
        this.activityRecords = activityRecords;
        this.resumedTimes = new HashMap<>();
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // Removing the record here means the next resume of this activity builds a new one. A
        // pause with no earlier resume finds nothing and returns.
        KeyedValues screenInfo = this.resumedTimes.remove(activity);
        if (screenInfo == null) {
            return;
        }
        plateTracker.stopTracking(screenInfo);
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        DeadlineTracker hardwareTime;
        HashMap<Activity, KeyedValues> resumedTimes = this.resumedTimes;
        KeyedValues existingInfo = resumedTimes.get(activity);

        // A record survives only while the activity stays resumed, so this lookup finds one only
        // on a second resume with no pause in between.
        if (existingInfo == null) {
            existingInfo = activityRecords.buildScreenInfo(activity);
        }

        resumedTimes.put(activity, existingInfo);
        KeyedValues key = existingInfo;

        hardwareTime = plateTracker;

        // Earlier tracking of the key is stopped before the new deadline is stored. The deadline
        // is uptime plus timeoutMillis, for example 10000 plus 5000 gives 15000. The times map is
        // a WeakHashMap, while resumedTimes holds the key strongly until pause.
        hardwareTime.stopTracking(key);
        ((WeakHashMap<KeyedValues, Long>) hardwareTime.times).put(key, Long.valueOf(SystemClock.uptimeMillis() + hardwareTime.timeoutMillis));
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}
