package unnamed;

import android.app.Activity;

/**
 * A photo viewer of the upload screen (the picked photo's, or the photo sets'). The viewer is the
 * photo screen's; this keeps only the cancel action the upload screen sets.
 */
public final class ProfileSession {
    public PendingCancelAction pendingCancel;

    public ProfileSession(Activity activity, Activity host, androidx.lifecycle.Lifecycle lifecycle, DialogHost dialog,
                          UploadQueue uploadQueue, AnalyticsDispatcher analytics, ComponentHolder4 corrections,
                          PhotoActionInteractor actions, SimpleAction action, PhotoStorage storage) {
    }

    /**
     * The viewer of the photo kept under the given tag.
     */
    public ProfileSession createFlow(CompositeDelegate tag) {
        return this;
    }
}
