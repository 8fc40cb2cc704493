/*
 * Shows toasts through a held context; the one-argument show passes duration 1, so its toasts are
 * short.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts for a screen.
 */
public final class Toaster {
    public final Context context;

    public Toaster(Context context) {
        this.context = context;
    }

    public void show(int duration, String text) {
        // Only 1 picks the short length; any other value, 0 included, shows a long toast.
        Toast.makeText(context, text, duration == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public void show(String text) {
        show(1, text);
    }
}
