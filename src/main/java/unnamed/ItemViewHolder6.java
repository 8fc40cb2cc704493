/*
 * View holder that keeps an AppController callback alongside its item view.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder6 extends ViewHolderBase {
    public final AppController callback;

    public ItemViewHolder6(View view, AppController callback) {
        super(view);
        this.callback = callback;
    }


}
