package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * The dialog after an upload (title resource), which opens its follow-up screen through the
 * launcher.
 */
public final class UploadResultDialog {
    public final int titleRes;
    public final AnalyticsDispatcher analytics;
    public final Lifecycle lifecycle;
    public final ViewModelLauncher launcher;

    public UploadResultDialog(int titleRes, AnalyticsDispatcher analytics, Lifecycle lifecycle, ViewModelLauncher launcher) {
        this.titleRes = titleRes;
        this.analytics = analytics;
        this.lifecycle = lifecycle;
        this.launcher = launcher;
    }
}
