package unnamed;

import android.content.Intent;

/**
 * Starts activities for a screen: the starter launches the intent under a request code, and the
 * result comes back through the result dispatcher.
 */
public final class ActivityLauncher implements IntentLauncher {
    public final HostActivity activity;
    public final IntentLauncher starter;
    public final ResultDispatcher resultDispatcher;

    public ActivityLauncher(HostActivity activity, IntentLauncher starter, ResultDispatcher resultDispatcher) {
        this.activity = activity;
        this.starter = starter;
        this.resultDispatcher = resultDispatcher;
    }

    @Override
    public void launch(Intent intent, int requestCode) {
        this.starter.launch(intent, requestCode);
    }
}
