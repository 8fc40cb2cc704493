package unnamed;

import android.view.View;

/**
 * Implementations receive the view's relative padding along with the insets.
 */
public interface InsetsListener {

    /**
     * Handles an insets change for the view and returns the insets to use.
     */
    WindowInsetsCompat2 onApplyWindowInsets(View view, WindowInsetsCompat2 insets, PaddingState relativePadding);
}
