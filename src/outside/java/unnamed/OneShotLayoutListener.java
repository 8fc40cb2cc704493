/*
 * Reacts once to a layout change of the view it is attached to, with kind choosing what to do with
 * target. Every kind except 0 first removes itself from the view, so later layouts are ignored;
 * kind 0 throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public OneShotLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                view.getClass();
                view.removeOnLayoutChangeListener(this);
                // Kind 1 compares the found content's height with the view's: e.g. 800 against 600
                // stops dragging and sets the sheet to state 3, while 500 against 600 only enables
                // dragging. A missing content view changes nothing.
                ViewGroup LinearDiv = (ViewGroup) ((ScreenHost) target).findViewById(2131296525);
                if (LinearDiv != null) {
                    if (LinearDiv.getHeight() >= view.getHeight()) {
                        ((ScreenHost) target).getSheetBehavior().setDraggable(false);
                        ((ScreenHost) target).getSheetBehavior().setState(3);
                    } else {
                        ((ScreenHost) target).getSheetBehavior().setDraggable(true);
                    }
                }
                break;
            // Kind 2, kind 3 and any other kind refresh a screen list, reached in turn from a
            // ListScreen, a PagerHolder, or a DetailHolder's parent.
            case 2:
                view.getClass();
                view.removeOnLayoutChangeListener(this);
                ListScreen listScreen = (ListScreen) this.target;
                listScreen.list.update();
                break;
            case 3:
                view.getClass();
                view.removeOnLayoutChangeListener(this);
                PagerHolder pagerHolder = (PagerHolder) target;
                pagerHolder.screen.list.update();
                break;
            default:
                view.getClass();
                view.removeOnLayoutChangeListener(this);
                DetailHolder detailHolder = (DetailHolder) target;
                detailHolder.parent.screen.list.update();
        }
    }
}
