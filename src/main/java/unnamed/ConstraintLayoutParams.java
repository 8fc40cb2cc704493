package unnamed;

import java.util.HashMap;

/**
 * A screen's options menu: its menu resource, the click listener of each item and the left and
 * right actions the listeners perform.
 */
public final class ConstraintLayoutParams {
  public MenuAction leftAnchor;
  public MenuAction rightAnchor;
  public final int menuRes;
  public final HashMap<Integer, MenuClickListener> listeners = new HashMap<>();

  public ConstraintLayoutParams(int width, int height) {
    this.menuRes = width;
  }

  public void onItemClick(int itemId, MenuClickListener listener) {
    listeners.put(itemId, listener);
  }
}
