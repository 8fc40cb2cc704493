/*
 * On any click, this calls StateHolder3.prefetchVisibleImages with the held holder, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

public final class ButtonClickHandler implements ViewClickAction {

    public final StateHolder3 holder;

    public ButtonClickHandler(StateHolder3 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StateHolder3.prefetchVisibleImages(holder);
    }
}
