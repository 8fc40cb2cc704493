package unnamed;

import android.view.View;

import com.norlavia.android.grzkeyboard.KeyboardView;

/**
 * The plate keyboard of the plate edit screen, shown or hidden. (PhotoScreen's decompiled code
 * names it StateListener.)
 */
public final class PlateKeyboard {
    public final KeyboardView view;

    public PlateKeyboard(KeyboardView view) {
        this.view = view;
    }

    public void showKeyboard() {
        this.view.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        this.view.setVisibility(View.GONE);
    }

    public boolean isShown() {
        return this.view.getVisibility() == View.VISIBLE;
    }
}
