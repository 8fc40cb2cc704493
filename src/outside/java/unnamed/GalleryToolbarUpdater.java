/*
 * Refreshes gallery toolbar state when given an item Uri and a saved flag. It writes the data
 * source's item count into the holder's counter, recolours the label and enables the first view.
 * The counter shows only for a positive count while the provider is visible. When the Uri matches
 * the selected one, or the default if none is selected, the toolbar's menu item swaps between two
 * icons by the flag.
 */
package unnamed;

import kotlin.Unit;
import android.net.Uri;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

public final class GalleryToolbarUpdater implements BinaryFunction {
   public final GalleryDataSource dataSource;
   public final DatabaseProvider viewHolder;
   public final SelectionState selection;
   public final AnimatedToolbar toolbar;

   public GalleryToolbarUpdater(GalleryDataSource dataSource, DatabaseProvider viewHolder, SelectionState selection, AnimatedToolbar toolbar) {
        this.dataSource = dataSource;
        this.viewHolder = viewHolder;
        this.selection = selection;
        this.toolbar = toolbar;
    }

   @Override
   public final Object invoke(Object uriArg, Object savedArg) {
       Uri itemUri = (Uri) uriArg;
       Boolean isSaved = (Boolean) savedArg;
       int count = this.dataSource.items.size();
       DatabaseProvider provider = this.viewHolder;
       ComponentHolder4 holder = (ComponentHolder4) provider.holder;
       TextView counter = (TextView) holder.third;
       counter.setText(String.valueOf(count));
       TextView label = (TextView) holder.second;
       label.setTextColor(label.getContext().getColor(2131034379));
       ((ViewGroup) holder.first).setEnabled(true);
       if (count > 0 && provider.visible) {
           // 0 is View.VISIBLE and 8 is View.GONE, so an empty list or a hidden provider takes the
           // counter out of layout.
           counter.setVisibility(0);
       } else {
           counter.setVisibility(8);
       }

       SelectionState selection = this.selection;
       Uri selectedUri = selection.selectedUri;
       if (itemUri.equals(selectedUri == null ? selection.defaultUri : selectedUri)) {
           boolean saved = isSaved;
           AnimatedToolbar toolbar = this.toolbar;
           MenuItem item = toolbar.getMenu().findItem(2131297002);
           if (item != null) {
               item.setIcon(toolbar.getContext().getDrawable(saved ? 2131165591 : 2131165589));
           }
       }

       return Unit.INSTANCE;
   }
}
