/*
 * Contract for a menu presenter that binds to a menu model, refreshes its view, handles closing,
 * sub-menus and item expansion, and saves or restores state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuHandler {
  void setCallback(MenuCallback callback);

  void initForMenu(Context context, MenuModel menu);

  void updateMenuView(boolean cleared);

  void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

  boolean onSubMenuSelected(SubMenuModel subMenu);

  boolean markActionItems();

  boolean collapseItem(MenuEntry item);

  boolean expandItem(MenuEntry item);

  int getId();

  Parcelable saveState();

  void restoreState(Parcelable state);

}
