/*
 * Dismisses a dialog when one of its buttons is clicked, then runs one of two optional callbacks
 * from a DialogActions object. The index given at construction decides which callback runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final LifecycleDialog dialog;
    public final DialogActions callbacks;


    public ButtonClickListener(LifecycleDialog dialog, DialogActions actions, int i) {
        this.index = i;
        this.dialog = dialog;
        this.callbacks = actions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        DialogActions actions = this.callbacks;
        Dialog dialog = this.dialog;
        // Index 0 picks firstAction, and any other index, not only 1, picks secondAction. The
        // dialog is dismissed before the callback runs, so the callback never sees it open. A null
        // callback leaves only the dismissal.
        switch (i) {
            case 0:
                dialog.dismiss();
                Function0 firstAction = actions.firstAction;
                if (firstAction != null) {
                    firstAction.invoke();
                    return;
                }
                return;
            default:
                dialog.dismiss();
                Function0 secondAction = actions.secondAction;
                if (secondAction != null) {
                    secondAction.invoke();
                    return;
                }
                return;
        }
    }
}
