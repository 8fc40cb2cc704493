/*
 * Builds a list popup whose rows report hover enter and exit, which it forwards to the presenter
 * when one is set. It looks up PopupWindow's hidden setTouchModal method once, at class load.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopup implements MenuHoverListener {

    public static final Method SET_TOUCH_MODAL_METHOD;

    public ServiceAdapter presenter;

    static {
        Method method = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        SET_TOUCH_MODAL_METHOD = method;
    }

    public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final PopupListView createPopup(Context context, boolean hoverMode) {
        final HoverListView listView = new HoverListView(context, hoverMode);
        listView.setHoverListener(this);
        return listView;
    }

    @Override
    public final void onItemHoverExit(MenuModel menu, MenuItem item) {
        if (this.presenter != null) this.presenter.onItemHoverExit(menu, item);
    }

    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuModelItem item) {
        if (this.presenter != null) this.presenter.onItemHoverEnter(menu, item);
    }
}
