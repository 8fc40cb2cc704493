/*
 * Builds a new EmptyViewHolder for the given parent on each call, handing every holder the same
 * click listener received at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ClickableViewHolderFactory implements ViewHolderFactory {

    public View.OnClickListener clickListener;

    public ClickableViewHolderFactory(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final ViewHolder createViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(parent, clickListener);
    }

}
