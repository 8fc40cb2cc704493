package unnamed;

import android.view.View;

/**
 * The main screen's outer views: its container, the search buttons and the keyboard.
 */
public final class ScreenViews {
    public final View mainContainer;
    public final View buttonsContainer;
    public final View keyboardLayout;

    public ScreenViews(View mainContainer, View buttonsContainer, View keyboardLayout) {
        this.mainContainer = mainContainer;
        this.buttonsContainer = buttonsContainer;
        this.keyboardLayout = keyboardLayout;
    }
}
