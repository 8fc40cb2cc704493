/*
 * Logs a screen view to Analytics each time the observed lifecycle resumes, unless an optional
 * suppressor vetoes it. The controller registers itself on the lifecycle inside its constructor,
 * so creating it is enough to start logging. A lifecycle brings a new observer up to its current
 * state, so building one while the lifecycle is already resumed logs at once.
 */
package ru.mibevia.numbers.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import core.common.android.analytics.tracking.Analytics;

public class ScreenLogController implements LifecycleObserver {

    /**
     * Asked on every resume; returning true skips only that one log call, and the next resume asks
     * again.
     */
    public interface LogSuppressor {
        boolean isSuppressed();
    }

    public final int screenId;
    public final Analytics analytics;
    public final Lifecycle lifecycleOwner;
    public final LogSuppressor suppressor;

    public ScreenLogController(int screenId, Analytics analytics,
                               Lifecycle lifecycleOwner) {
        this(screenId, analytics, lifecycleOwner, null);
    }

    public ScreenLogController(int screenId, Analytics analytics,
                               @NonNull Lifecycle lifecycleOwner,
                               @Nullable LogSuppressor suppressor) {
        this.screenId = screenId;
        this.analytics = analytics;
        this.lifecycleOwner = lifecycleOwner;
        this.suppressor = suppressor;
        lifecycleOwner.addObserver(this);
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public Lifecycle getLifecycleOwner() {
        return lifecycleOwner;
    }

    public int getScreenId() {
        return screenId;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A null suppressor, as the three-argument constructor passes, means every resume is
        // logged.
        if (suppressor == null || !suppressor.isSuppressed()) {
            analytics.logScreen(screenId);
        }
    }
}
