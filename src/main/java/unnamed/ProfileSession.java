package unnamed;

import android.app.Activity;

/**
 * A photo viewer of the upload screen (the picked photo's, or the photo sets'). The viewer is the
 * photo screen's; this hands the shown photo on to it and keeps what the upload screen gives it.
 */
public final class ProfileSession {
    public final Activity activity;
    public final Object[] parts;
    public PendingCancelAction pendingCancel;
    public CompositeDelegate tag;

    public ProfileSession(Activity activity, Activity host, androidx.lifecycle.Lifecycle lifecycle, DialogHost dialog,
                          UploadQueue uploadQueue, AnalyticsDispatcher analytics, ComponentHolder4 corrections,
                          PhotoActionInteractor actions, SimpleAction action, PhotoStorage storage) {
        this.activity = activity;
        this.parts = new Object[]{host, lifecycle, dialog, uploadQueue, analytics, corrections, actions, action, storage};
    }

    /**
     * The viewer of the photo kept under the given tag.
     */
    public ProfileSession createFlow(CompositeDelegate tag) {
        this.tag = tag;
        return this;
    }
}
