package animatedtoolbar;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * A toolbar view whose compat refresh asks the system to dispatch the window insets again, so its
 * insets listener re-applies its padding.
 */
public interface ToolbarCompat {

    default void refreshCompat() {
        ViewCompat.requestApplyInsets((View) this);
    }
}
