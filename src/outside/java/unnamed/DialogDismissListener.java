/*
 * On dialog dismissal, clears the holder's third slot and then tells the callback to dismiss.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final ComponentHolder4 holder;
    public final DismissCallback callback;

    public DialogDismissListener(final ComponentHolder4 activationData,
            final DismissCallback imageLoader) {
        holder = activationData;
        callback = imageLoader;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Cleared before the callback runs, so dismissDialog already sees third as null.
        holder.third = null;
        callback.dismissDialog();
    }

}
