/*
 * Hands a dialog to its fragment for configuration once that dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.norlavia.android.archy.ArchyDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ArchyDialogFragment fragment;
    public final Dialog dialog;

    public DialogShowListener(ArchyDialogFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Uses the dialog stored at construction rather than the callback argument, and casts it
        // to LifecycleDialog, so the listener must be built with a LifecycleDialog.
        LifecycleDialog shownDialog = (LifecycleDialog) this.dialog;
        this.fragment.configureDialog(shownDialog);
    }
}
