/*
 * Adapts an ActivityLauncher to IntentLauncher, passing each intent and request code on unchanged
 * to that launcher.
 */
package unnamed;

import android.content.Intent;

public final class ActivityIntentLauncher implements IntentLauncher {
    public final ActivityLauncher launcher;

    public ActivityIntentLauncher(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Intent intent, int requestCode) {
        this.launcher.launch(intent, requestCode);
    }
}
