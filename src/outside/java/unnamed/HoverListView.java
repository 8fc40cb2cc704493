/*
 * Drop-down menu list that reports hover enter and exit for each menu item and maps horizontal
 * arrow keys to opening submenus or closing the menu. The adapter can be a HeaderViewListAdapter
 * wrapping a MenuItemAdapter, so list positions are shifted by the header count before items are
 * looked up. The menu passed to the hover listener and closed on the back arrow is the wrapped
 * adapter's menu. The open and close keys swap in right-to-left layouts.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverListView extends BaseDropDownListView {
    /**
     * nextKey opens the selected item's submenu and previousKey closes the menu.
     */
    public final int nextKey;
    public final int previousKey;
    public ItemHoverCallback hoverListener;
    public MenuItemModel hoveredItem;

    public HoverListView(Context context, boolean hoverEnabled) {
        super(context, hoverEnabled);
        // 1 is View.LAYOUT_DIRECTION_RTL: there DPAD_LEFT (21) opens submenus and DPAD_RIGHT (22)
        // closes; left-to-right layouts use the reverse.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.nextKey = 21;
            this.previousKey = 22;
        } else {
            this.nextKey = 22;
            this.previousKey = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        // Hover is tracked only while a listener is set; the event still goes to the base class
        // either way.
        if (this.hoverListener != null) {
            ListAdapter adapter = this.getAdapter();
            MenuItemAdapter menuWrapper;
            int headerCount;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerListAdapter = (HeaderViewListAdapter) adapter;
                headerCount = headerListAdapter.getHeadersCount();
                menuWrapper = (MenuItemAdapter) headerListAdapter.getWrappedAdapter();
            } else {
                menuWrapper = (MenuItemAdapter) adapter;
                headerCount = 0;
            }
            int hoveredPos;
            int adapterPos;
            MenuItemModel newHoveredItem;
            // 10 is ACTION_HOVER_EXIT. Exit, a point outside any row, or a header row all give
            // null: with one header, hovered position 0 gives adapterPos -1.
            if (event.getAction() != 10
                    && (hoveredPos = this.pointToPosition((int) event.getX(), (int) event.getY())) != -1
                    && (adapterPos = hoveredPos - headerCount) >= 0
                    && adapterPos < menuWrapper.getCount()) {
                newHoveredItem = menuWrapper.getItem(adapterPos);
            } else {
                newHoveredItem = null;
            }
            MenuItemModel currentHoveredItem = this.hoveredItem;
            // Exit fires before enter, and only when the hovered item changes; moving within one
            // row fires nothing.
            if (currentHoveredItem != newHoveredItem) {
                MenuModel menuModel = menuWrapper.menu;
                if (currentHoveredItem != null) {
                    this.hoverListener.onHoverExit(menuModel, currentHoveredItem);
                }
                this.hoveredItem = newHoveredItem;
                if (newHoveredItem != null) {
                    this.hoverListener.onHoverEnter(menuModel, newHoveredItem);
                }
            }
        }
        return super.onHoverEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView selectedItem = (ListMenuItemView) this.getSelectedView();
        // The key is consumed even when the selected item is disabled or has no submenu.
        if (selectedItem != null && keyCode == this.nextKey) {
            if (selectedItem.isEnabled() && selectedItem.getItemData().hasSubMenu()) {
                this.performItemClick(selectedItem, this.getSelectedItemPosition(), this.getSelectedItemId());
            }
            return true;
        }
        if (selectedItem != null && keyCode == this.previousKey) {
            // Selection is cleared before the menu is closed.
            this.setSelection(-1);
            ListAdapter adapter = this.getAdapter();
            MenuItemAdapter wrapped;
            if (adapter instanceof HeaderViewListAdapter) {
                wrapped = (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                wrapped = (MenuItemAdapter) adapter;
            }
            wrapped.menu.close(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setHoverListener(ItemHoverCallback viewModelPublicAPI) {
        this.hoverListener = viewModelPublicAPI;
    }
}
