/*
 * Plain mutable holder for a panel item's view state: start and end coordinates, several flags,
 * the item objects, two views and a saved argument Bundle. It has no logic, and every field starts
 * at its Java default.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState2 {
    public boolean focused;
    public int endX;
    public int endY;
    public PanelItemStyle itemStyle;
    public PanelItem item;
    public PanelItemInfo itemInfo;
    public int startX;
    public boolean visible;
    public int startY;
    public PanelItemData itemData;
    public boolean selected;
    public View primaryView;
    public View secondaryView;
    public boolean expanded;
    public boolean enabled;
    public Bundle savedArgs;
}
