/*
 * Connects a dialog to a menu in both directions. A click maps the position to an adapter item and
 * passes it to the menu. Dismissing the dialog closes the menu through the builder, and closing
 * this menu (or all menus) dismisses the dialog. Menu and Back keys are tracked from press to
 * release so that one full press closes the menu and the dialog. Other keys go to the menu's
 * shortcut handling. menu, activity and builder must be set before these callbacks run.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogController implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenterCallback {
    public SubMenuModel menu;
    @Override
    public final boolean canClose(pq1 menuBuilder) {
        return false;
    }

    public z5 activity;
    public MenuDialogBuilder builder;

    @Override
    public final void onMenuClosed(pq1 menuBuilder, boolean closeAll) {
        // Closing a nested menu alone leaves the dialog up. Only a full close or this dialog's own
        // menu dismisses it.
        if (closeAll || menuBuilder == this.menu) {
            DialogBase dialog = this.activity;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        pq1 menuBuilder = this.menu;
        MenuDialogBuilder menuDialogBuilder = this.builder;
        // Builds the builder's adapter lazily, so a click can be mapped to an item even if nothing
        // has built the adapter yet.
        if (menuDialogBuilder.adapter == null) {
            menuDialogBuilder.adapter = new aj1(menuDialogBuilder);
        }
        menuBuilder.q(menuDialogBuilder.adapter.getItem(which), null, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.builder.closeMenu(this.menu, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        pq1 menuBuilder = this.menu;
        // 82 is KEYCODE_MENU and 4 is KEYCODE_BACK.
        if (keyCode == 82 || keyCode == 4) {
            // Tracking starts only on the first ACTION_DOWN, so auto-repeated downs fall through
            // to shortcut handling.
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                Window window = this.activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                Window window2 = this.activity.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        // Only an uncanceled ACTION_UP whose down was tracked here closes the menu
                        // and dismisses the dialog.
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(event)) {
                            menuBuilder.c(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Reached by any other key, or when the window, decor view or dispatcher state is missing.
        return menuBuilder.performShortcut(keyCode, event, 0);
    }
}
