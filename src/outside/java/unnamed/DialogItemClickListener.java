/*
 * Forwards list item clicks to a dialog: each click passes the dialog and the clicked position to
 * the onClick of alertParams.n.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final u5 alertParams;

    public final AlertDialogHelper dialogHolder;

    public DialogItemClickListener(u5 alertParams, AlertDialogHelper dialogHolder) {
        this.alertParams = alertParams;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        u5 alertParams = this.alertParams;
        alertParams.n.onClick(this.dialogHolder.dialog, position);
        // The dialog is dismissed after the callback runs, unless q is set, so the handler still
        // sees an open dialog.
        if (!alertParams.q) {
            this.dialogHolder.dialog.dismiss();
        }
    }
}
