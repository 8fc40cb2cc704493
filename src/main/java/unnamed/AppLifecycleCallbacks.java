package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Kind 2: counts the app's sessions for the launch counter. A session starts when a screen starts
 * after the app was off screen for more than SESSION_GAP_MS; the time the last screen went off
 * screen is kept.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final long SESSION_GAP_MS = 30 * 60 * 1000L;

    public final int kind;
    public final LicenseManager sessions;
    public int started;

    public AppLifecycleCallbacks(int kind, LicenseManager sessions) {
        this.kind = kind;
        this.sessions = sessions;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            long lastOnscreen = (Long) sessions.lastOnscreenTime.read(sessions.lastOnscreenTime.key);
            if (System.currentTimeMillis() - lastOnscreen > SESSION_GAP_MS) {
                sessions.sessionNumber.write(sessions.getSessionNumber() + 1);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Screens started before the counter was registered are not counted here.
        if (started > 0 && --started == 0) {
            sessions.lastOnscreenTime.write(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
