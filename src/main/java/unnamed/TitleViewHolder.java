/*
 * Holds the title TextView of one list row, looked up once by view id from the item view inflated
 * by the base holder.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class TitleViewHolder extends ViewHolderBase {
   public final TextView title;

   public TitleViewHolder(ViewGroup parent) {
      super(2131493081, parent);
      this.title = (TextView)this.itemView.findViewById(2131296657);
   }
}
