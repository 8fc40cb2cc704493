/*
 * View holder built from a layout resource id through ViewHolderBase. Its constructor looks up the
 * container, title and icon views once, so later binding code can use the fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemViewHolder extends ViewHolderBase {
   public final RelativeLayout container;
   public final TextView titleView;
   public final ImageView iconView;

   public ItemViewHolder(ViewGroup parent) {
      super(2131492948, parent);
      // Each lookup is cast straight to its widget type. A view with that id of another type makes
      // the constructor throw ClassCastException.
      View containerView = this.itemView.findViewById(2131296600);
      this.container = (RelativeLayout)containerView;
      View child = this.itemView.findViewById(2131296598);
      this.titleView = (TextView)child;
      child = this.itemView.findViewById(2131296599);
      this.iconView = (ImageView)child;
   }
}
