/*
 * Routes a finished activity's result to a no-argument callback stored on SearchFeatureHub, chosen
 * by the request code this handler was created with; the result Intent itself is never read.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;

/**
 * Result callback handler for SearchFeatureHub.
 *
 * Handles activity results for:
 * - requestCode 1337: invoke pendingQueue
 * - requestCode 1338: invoke pendingQueue
 * - requestCode 1341: invoke mapper
 * - requestCode 1342: invoke pendingQueue
 */
public final class ResultCallbackHandler implements ActivityResultCallback<Intent> {

    public final int requestCode;
    public final SearchFeatureHub owner;

    public ResultCallbackHandler(SearchFeatureHub owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public final void onActivityResult(Intent activityResult) {
        // The callbacks are read from the owner when the result arrives, not at construction, so
        // whichever one is set at that moment runs; a null one makes the result a no-op.
        SearchFeatureHub owner = this.owner;
        int requestCode = this.requestCode;

        if (requestCode == 1337 || requestCode == 1338) {
            Function0 pending = (Function0) owner.pendingQueue;
            if (pending != null) {
                pending.invoke();
            }
        } else {
            // Any other code, for example 1340, returns here without calling anything.
            if (requestCode != 1341) {
                if (requestCode != 1342) {
                    return;
                }
                Function0 pendingAction = (Function0) owner.pendingQueue;
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                return;
            }
            Function0 mapper = (Function0) owner.mapper;
            if (mapper != null) {
                mapper.invoke();
            }
        }
    }
}
