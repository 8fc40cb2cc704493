/*
 * Ends the current session when cancelSession is called. It shows a toast, dismisses the progress
 * holder, saves the session id under "cancel_session_id", zeroes two counters in shared
 * preferences and moves the result holder to STATE_RATE. The kind field only chooses which toast
 * resource appears: 0 uses one resource and every other value uses the other. The remaining steps
 * are the same in both branches.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CancelSessionAction implements SessionCallback {

    public final FileCache activity;
    public final ViewStateHolder2 progress;
    public final AlbumPresenter holder;
    public final int kind;

    public CancelSessionAction(FileCache activity, ViewStateHolder2 progress, AlbumPresenter holder, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.progress = progress;
        this.holder = holder;
    }

    @Override
    public final void cancelSession() {
        switch (this.kind) {
            default: {
                final FileCache viewBind = this.activity;
                viewBind.showToast(2131821134);
                this.progress.dismiss();
                // The session-id write and the two counter resets all go to the same
                // SharedPreferences object, held by the presenter's preferences holder.
                final PreferencesHolder preferencesHolder = (PreferencesHolder) this.holder.preferencesHolder;
                final int sessionId = ((SessionIdProvider) this.holder.sessionIdProvider).getSessionId();
                PreferencesUtils.putInt((SharedPreferences) preferencesHolder.preferences, "cancel_session_id", sessionId);
                final SharedPreferences preferences = (SharedPreferences) preferencesHolder.preferences;
                // Each reset uses its own editor with apply(), so the writes are queued
                // asynchronously rather than committed before the state change below.
                preferences.edit().putInt("recognized_uploaded_photo_count", 0).apply();
                preferences.edit().putInt("non_empty_plate_search_count", 0).apply();
                ((ResultHolder) viewBind.resultHolder).state = SessionState.STATE_RATE;
                return;
            }
            case 0: {
                final FileCache h = this.activity;
                h.showToast(2131821131);
                this.progress.dismiss();
                final PreferencesHolder preferencesHolder = (PreferencesHolder) this.holder.preferencesHolder;
                final int sessionId = ((SessionIdProvider) this.holder.sessionIdProvider).getSessionId();
                PreferencesUtils.putInt((SharedPreferences) preferencesHolder.preferences, "cancel_session_id", sessionId);
                final SharedPreferences preferences = (SharedPreferences) preferencesHolder.preferences;
                preferences.edit().putInt("recognized_uploaded_photo_count", 0).apply();
                preferences.edit().putInt("non_empty_plate_search_count", 0).apply();
                ((ResultHolder) h.resultHolder).state = SessionState.STATE_RATE;
                return;
            }
        }
    }

}
