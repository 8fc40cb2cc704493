/*
 * Follows the app's activity lifecycle, registering itself with the App at construction, and keeps
 * created activities in insertion order until destroyed. A started counter marks the move into the
 * foreground when the first activity starts and into the background when the last one stops.
 * Foreground listeners get work posted on their runner's handler; background listeners with
 * pending work have it removed from the handler, their retries zeroed and their runner reset.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.mibevia.numbers.App;

public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    public final LinkedHashSet activities = new LinkedHashSet();
    /**
     * Copy-on-write sets let listeners be added or removed while a dispatch loop runs, since each
     * iterator walks a snapshot.
     */
    public final CopyOnWriteArraySet foregroundListeners = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet backgroundListeners = new CopyOnWriteArraySet();
    public int startedCount = 0;
    public boolean isChangingConfigurations = false;
    /**
     * Volatile so other threads read the latest foreground flag without locking.
     */
    public volatile boolean inForeground = false;

    public ActivityTracker2(App app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.activities.add(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.activities.remove(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The flag saved by the last stop still applies here: a configuration change stops with
        // isChangingConfigurations true, dropping the count to 0 without a background event, and
        // the restart back to 1 then posts nothing.
        if (++this.startedCount == 1 && !this.isChangingConfigurations) {
            Iterator it = this.foregroundListeners.iterator();
            while (it.hasNext()) {
                ActivityRunner activityRunner = (ActivityRunner) ((CallbackHolder) it.next()).callbacks.target;
                activityRunner.handler.post(new WorkRunnable(activityRunner, 0));
            }
            this.inForeground = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.isChangingConfigurations = activity.isChangingConfigurations();
        int i = this.startedCount - 1;
        this.startedCount = i;
        if (i == 0 && !this.isChangingConfigurations) {
            Iterator it = this.backgroundListeners.iterator();
            while (it.hasNext()) {
                ActivityRunner activityRunner = ((BackgroundHolder) it.next()).runner;
                WorkRunnable workRunnable = activityRunner.pending;
                if (workRunnable != null) {
                    Object target = activityRunner.owner.target;
                    activityRunner.handler.removeCallbacks(workRunnable);
                    activityRunner.pending = null;
                    activityRunner.retries = 0;
                    activityRunner.reset();
                }
            }
            this.inForeground = false;
        }
    }
}
