package unnamed;

import android.app.Activity;

/**
 * The launcher of a screen's confirmation dialog under its tag; nothing in the build shows one
 * through it, so it keeps nothing.
 */
public final class DialogLauncher {
    public DialogLauncher(Activity activity, DialogHost host, DialogManager manager) {
    }
}
