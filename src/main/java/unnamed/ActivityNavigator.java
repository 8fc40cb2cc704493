package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A screen's navigator: starts activities and services from its activity, launches for a result
 * under a request code, answers a result and closes the screen.
 */
public class ActivityNavigator implements IntentLauncher2 {
    public final HostActivity activity;

    public ActivityNavigator(HostActivity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivities(Intent[] intents) {
        activity.startActivities(intents);
    }

    public void startService(Intent intent) {
        activity.startService(intent);
    }

    @Override
    public void launch(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** Answers the result code with the intent and closes the screen. */
    @Override
    public void launchForResult(Intent intent, int resultCode) {
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    @Override
    public void dismiss() {
        activity.finish();
    }
}
