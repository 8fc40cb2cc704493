/*
 * Empty view holder that only passes its view up to ViewHolderBase.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ItemViewHolder4 extends ViewHolderBase {
    public ItemViewHolder4(@NonNull final View view) {
        super(view);
    }
}
