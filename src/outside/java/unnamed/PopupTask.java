/*
 * Runnable that acts on a ListPopup's list. Kind 0 hides the list selection and lays the list out
 * again; any other kind shows the popup again when the list needs more room.
 */
package unnamed;

import android.view.View;

public final class PopupTask implements Runnable {

    public final ListPopup popup;
    public final int kind;

    public PopupTask(ListPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PopupListView listView = this.popup.listView;
                if (listView != null) {
                    listView.setListSelectionHidden(true);
                    listView.requestLayout();
                    return;
                }

                return;
            default:
                View list = this.popup.listView;
                // The popup is shown again only when the attached list has more items than child
                // views and no more children than expandMaximum. Mode 2 is
                // PopupWindow.INPUT_METHOD_NOT_NEEDED.
                if (list != null && list.isAttachedToWindow() && this.popup.listView.getCount() > this.popup.listView.getChildCount() && this.popup.listView.getChildCount() <= this.popup.expandMaximum) {
                    this.popup.popupWindow.setInputMethodMode(2);
                    this.popup.show();
                    return;
                }

                return;
        }
    }

}
