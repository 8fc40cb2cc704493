/*
 * The constructor passes a fixed resource id and the parent to the base class, then finds the
 * title, icon and container views in itemView. Each lookup is null-checked, so a missing or
 * mistyped view fails at construction. item starts null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder5 extends ViewHolderBase {
    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout container;
    public DispatchLambda item;

    public ItemViewHolder5(ViewGroup parent) {
        super(2131493116, parent);
        View view = this.itemView.findViewById(2131296765);
        view.getClass();
        this.titleView = (TextView) view;
        view = this.itemView.findViewById(2131296454);
        view.getClass();
        this.iconView = (ImageView) view;
        view = this.itemView.findViewById(2131296356);
        view.getClass();
        this.container = (LinearLayout) view;
    }
}
