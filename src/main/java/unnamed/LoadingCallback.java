/*
 * Turns a status code into a LoadingView change: code 100 hides the view, and any other code shows
 * progress. kind picks how target is read: 0 casts it to an AppController whose items is a
 * LoadingHolder, and any other value casts it to a LoadingState whose source is the holder.
 */
package unnamed;

import com.norlavia.android.archy.widget.loading.LoadingView;

public final class LoadingCallback implements ResultCallback3 {
    public final int kind;
    public final Object target;

    public LoadingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(int type, String value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LoadingHolder holder = (LoadingHolder) ((AppController) target).items;
                if (type == 100) {
                    ((LoadingView) holder.loadingView).hide();
                } else {
                    ((LoadingView) holder.loadingView).showProgress();
                }
                break;
            default:
                LoadingState state = (LoadingState) target;
                LoadingHolder holder2 = state.source;
                if (type == 100) {
                    ((LoadingView) holder2.loadingView).hide();
                } else {
                    ((LoadingView) holder2.loadingView).showProgress();
                    // Only this branch changes state: active is cleared when progress is shown,
                    // not when the view is hidden.
                    state.active = false;
                }
                break;
        }
    }
}
