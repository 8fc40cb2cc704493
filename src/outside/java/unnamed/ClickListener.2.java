package unnamed;

import android.view.View;

/**
 * Holds the two ints so a click can report their sum without recomputing it.
 */
public final class ClickListener implements View.OnClickListener {
    public final ItemViewHolder5 owner;
    public final int first;
    public final int second;

    public ClickListener(ItemViewHolder5 owner, int first, int second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // The item is read when the click happens, so a later assignment takes effect. While it is
        // null, clicks do nothing.
        DispatchLambda over = this.owner.item;

        if (over != null) {
            over.invoke(this.first + this.second);
        }
    }
}
