package unnamed;

import android.content.res.Configuration;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.norlavia.android.multiselectgallery.ui.MultiselectToolbar;

/**
 * MultiselectToolbar's insets listener: the status-bar height as top padding (as the base toolbar's
 * InsetsCallback) and, in landscape, the navigation-bar width captured in setupInsets as right padding.
 */
public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final MultiselectToolbar toolbar;
    public final int orientation;
    public final int navInset;

    public ToolbarInsetsListener(MultiselectToolbar toolbar, int orientation, int navInset) {
        this.toolbar = toolbar;
        this.orientation = orientation;
        this.navInset = navInset;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int right = orientation == Configuration.ORIENTATION_LANDSCAPE ? navInset : toolbar.getPaddingRight();
        toolbar.setPadding(toolbar.getPaddingLeft(), top, right, toolbar.getPaddingBottom());
        return insets;
    }
}
