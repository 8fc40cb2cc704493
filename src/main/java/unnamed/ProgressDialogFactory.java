/*
 * Builds a fresh progress dialog on each create call, without showing it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes the progress dialog a long action shows, with its message.
 */
public final class ProgressDialogFactory {
    public final Context context;
    public final String message;

    public ProgressDialogFactory(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public ProgressDialog create() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back and outside taps cannot dismiss it, so the caller must dismiss it itself.
        dialog.setCancelable(false);
        return dialog;
    }
}
