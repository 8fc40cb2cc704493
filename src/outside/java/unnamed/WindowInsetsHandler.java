/*
 * Handles each insets dispatch by forwarding it to an InsetsListener, then returns the listener's
 * result converted back to platform WindowInsets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public WindowInsetsCompat2 lastInsets;
    public final InsetsListener listener;
    public final View view;

    public WindowInsetsHandler(View view, InsetsListener insetsListener) {
        this.view = view;
        this.listener = insetsListener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat2 windowInsets = WindowInsetsCompat2.wrap(insets, view);
        int i = Build.VERSION.SDK_INT;
        InsetsListener insetsListener = this.listener;
        // Below API 30 the insets are first applied to the stored view. An update equal to the
        // last recorded one goes to the listener without being stored or followed by a re-apply
        // request. lastInsets starts null, so the first call never takes this shortcut.
        if (i < 30) {
            InsetsCompat.applyInsets(insets, this.view);
            if (windowInsets.equals(this.lastInsets)) {
                return insetsListener.apply(view, windowInsets).toWindowInsets();
            }
        }
        this.lastInsets = windowInsets;
        WindowInsetsCompat2 apply = insetsListener.apply(view, windowInsets);
        if (i >= 30) {
            return apply.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewCaches.viewCaches;
        ViewFlags.requestApply(view);
        return apply.toWindowInsets();
    }
}
