package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

/**
 * Starts activities for a screen: the starter launches the intent under a request code, and the
 * result comes back through the result dispatcher.
 */
public final class ActivityLauncher implements IntentLauncher {
    public final HostActivity activity;
    public final IntentLauncher starter;
    public final ResultDispatcher resultDispatcher;

    /**
     * Through the activity's result registry: the contract's result goes to its pick source.
     */
    public ActivityLauncher(ActivityResultRegistry registry, ActivityContract contract) {
        this.activity = null;
        this.resultDispatcher = null;
        ActivityResultLauncher<Intent> launcher = registry.register("main_activity_launcher_" + contract.kind, contract,
                uris -> contract.source().deliver(uris));
        this.starter = (intent, requestCode) -> launcher.launch(intent);
    }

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
