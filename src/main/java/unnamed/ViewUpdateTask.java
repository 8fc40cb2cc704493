/*
 * Runnable that performs one of two small updates chosen by kind, on a target whose type depends
 * on that kind.
 */
package unnamed;

import com.norlavia.android.archy.widget.loading.LoadingView;

public final class ViewUpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewUpdateTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Kind 0 expects an AppController whose items field holds a LoadingHolder, and puts
            // its loading view back to the default message.
            case 0: {
                final AppController controller = (AppController)target;
                ((LoadingView)((LoadingHolder)controller.items).loadingView).showDefaultMessage();
                return;
            }
            // Any other kind expects a TaskState and marks it done.
            default: {
                ((TaskState)target).done = true;
                return;
            }
        }
    }
}
