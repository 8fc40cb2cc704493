package unnamed;

import android.app.Activity;

/**
 * Shows a screen's confirmation dialog under its tag.
 */
public final class DialogLauncher {
    public final Activity activity;
    public final DialogHost host;
    public final DialogManager manager;

    public DialogLauncher(Activity activity, DialogHost host, DialogManager manager) {
        this.activity = activity;
        this.host = host;
        this.manager = manager;
    }
}
