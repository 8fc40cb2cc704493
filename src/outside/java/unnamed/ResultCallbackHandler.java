package unnamed;

import android.content.Intent;

/**
 * Result callback handler for SearchFeatureHub.
 *
 * Handles activity results for:
 * - requestCode 1337: invoke pendingQueue
 * - requestCode 1338: invoke pendingQueue
 * - requestCode 1341: invoke mapper
 * - requestCode 1342: invoke pendingQueue
 */
public final class ResultCallbackHandler implements IntentResultCallback {

    public final int requestCode;
    public final SearchFeatureHub owner;

    public ResultCallbackHandler(SearchFeatureHub owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public final void onActivityResult(Intent activityResult) {
        SearchFeatureHub owner = this.owner;
        int requestCode = this.requestCode;

        // Codes 1337, 1338 and 1342 all run pendingQueue and 1341 runs mapper. A null action is
        // skipped, and any other request code is ignored.
        if (requestCode == 1337 || requestCode == 1338) {
            NoArgAction pending = (NoArgAction) owner.pendingQueue;
            if (pending != null) {
                pending.invoke();
            }
        } else {
            if (requestCode != 1341) {
                if (requestCode != 1342) {
                    return;
                }
                NoArgAction pendingAction = (NoArgAction) owner.pendingQueue;
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                return;
            }
            NoArgAction mapper = (NoArgAction) owner.mapper;
            if (mapper != null) {
                mapper.invoke();
            }
        }
    }
}
