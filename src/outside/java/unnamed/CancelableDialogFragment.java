/*
 * Dialog fragment that either hands back a dialog assigned from outside or builds and caches an
 * empty AlertDialog from its host activity. Cancel events are forwarded to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {

    public DialogInterface.OnCancelListener cancelListener;
    /**
     * When set before onCreateDialog, this dialog is returned as is and the fallback path is
     * skipped.
     */
    public Dialog dialog;
    public AlertDialog alertDialog;

    public CancelableDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            // Only the fallback path turns off the fragment's own dialog showing; a preset dialog
            // keeps the default.
            setShowsDialog(false);
            // Building only when alertDialog is null keeps repeated onCreateDialog calls returning
            // the same AlertDialog instance.
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                AndroidResourceUtils.checkNotNull(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The builder sets no title, message or buttons, so the fallback dialog is empty.
                this.alertDialog = builder.create();
            }
            return this.alertDialog;
        } else {
            return this.dialog;
        }
    }

    public CancelableDialogFragment(int i) {
    }
}
