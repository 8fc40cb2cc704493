/*
 * Creates one of five view holder kinds for a parent, chosen by the view type fixed at
 * construction.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewHolderFactory5 implements ViewHolderFactory {

    public final int viewType;

    public ViewHolderFactory5(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0:
                return new ItemViewHolder(parent);
            case 1:
                return new ListItemViewHolder(parent);
            case 2:
                return new FormEditViewHolder(parent);
            case 3:
                return new RowViewHolder(parent);
            default:
                // Any type outside 0 to 3, negatives included, gets a PlateViewHolder2.
                return new PlateViewHolder2(parent);
        }
    }
}
