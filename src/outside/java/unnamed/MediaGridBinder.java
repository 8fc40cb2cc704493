/*
 * Binds a list of image Uris into a grid inside a holder's RecyclerView and stops once maxCount
 * items are selected. Each bind replaces the layout manager, the MediaSelection and its adapter,
 * so items from an earlier bind are dropped. The span count is worked out on the first bind from
 * the screen width and kept afterwards. When the limit is reached, the host presenter's first menu
 * item is turned off.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class MediaGridBinder implements Binder2 {
    public RecyclerView recyclerView;
    public final int maxCount;
    public int spanCount;
    public MediaSelection selection;
    public Resources resources;
    public final ViewHolderFactory5 thumbnailLoader;
    public CallbackAdapter filter;
    public ClickListener host;

    public MediaGridBinder(int i) {
        this.maxCount = i;
        this.thumbnailLoader = new ViewHolderFactory5(3);
    }

    @Override
    public final void bind(ViewHolder viewHolder, int i, Object obj) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        List<Uri> list = (List) obj;
        this.recyclerView = holder.recyclerView;
        this.resources = holder.recyclerView.getResources();
        Object ignored = GridLayoutManager.P;
        this.recyclerView.getContext();
        // Span count is the screen width minus twice one dimension, divided by another dimension,
        // truncated, and at least 2. A 1080 px width, a 16 px side dimension and a 200 px cell
        // give (1080 - 32) / 200 = 5.24, so 5. A spanCount of zero means it has not been computed
        // yet.
        if (this.spanCount == 0) {
            this.spanCount = (int) Math.max(2.0f, ((float) this.recyclerView.getResources().getDisplayMetrics().widthPixels - (this.resources.getDimension(2131099752) * 2.0f)) / this.resources.getDimension(2131099816));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.spanCount);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = this.recyclerView;
        MediaSelection adapter = new MediaSelection();
        this.selection = adapter;
        recyclerView2.setAdapter(new MediaSelectionAdapter(adapter));
        if (list == null || list.isEmpty()) {
            return;
        }
        // Items are added in list order with the shared thumbnailLoader. After the add that
        // reaches maxCount, the method returns, so later Uris are not added, whether or not host
        // is set.
        for (int i2 = 0; i2 < list.size(); i2++) {
            ItemBinder binder = new ItemBinder(4);
            CallbackAdapter callbackAdapter = this.filter;
            if (callbackAdapter != null) {
                binder.owner = callbackAdapter;
            }
            this.selection.add((Uri) list.get(i2), this.thumbnailLoader, binder);
            // Once the limit is reached, the first menu item is disabled
            if (this.selection.items.size() >= this.maxCount) {
                ClickListener listener = this.host;
                if (listener != null) {
                    // The listener's receiver must be a FeedbackToolbarPresenter. When it has no
                    // first menu item, nothing is disabled.
                    FeedbackToolbarPresenter presenter = (FeedbackToolbarPresenter) listener.receiver;
                    MenuItem menuItem = presenter.firstMenuItem;
                    if (menuItem == null) {
                        return;
                    }
                    menuItem.setEnabled(false);
                    presenter.setMenuItemIcon(presenter.firstMenuItem, 2131165473, presenter.toolbar.getContext().getColor(2131034383));
                    return;
                }
                return;
            }
        }
    }
}
