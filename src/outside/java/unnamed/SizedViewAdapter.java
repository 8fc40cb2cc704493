/*
 * Binds each item as an itemSize by itemSize square built from the item_view_sized layout; the
 * bound item is typed Void and is not used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SizedViewAdapter extends RecyclerAdapter implements ItemBinder {
 public int itemSize;

 @Override
 public final uk2 createViewHolder(ViewGroup parent) {
  return new SimpleItemHolder(R.layout.item_view_sized, parent);
 }

 @Override
 public final void bindViewHolder(uk2 viewHolder, int i, Object obj) {
  SimpleItemHolder holder = (SimpleItemHolder) viewHolder;
  Void none = (Void) obj;
  View view = holder.a;
  ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
  // itemSize is read at bind time, so a change applies only to items bound afterwards. The default
  // of 0 gives zero-sized views.
  int size = this.itemSize;
  layoutParams.height = size;
  layoutParams.width = size;
  view.setLayoutParams(layoutParams);
 }
}
