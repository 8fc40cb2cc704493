/*
 * Connects task callbacks to one dialog that is created when first needed and to optional
 * callbacks, all held in the owner holder. A value change creates the dialog once, adds it to the
 * cleaner's set and shows it. An error or a result hides that same dialog and then calls the error
 * or result callback, if one is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.HashSet;

public final class DialogPresenter implements TaskListener, TaskObserver, TaskHandler {
    public final ComponentHolder3 owner;

    public DialogPresenter(ComponentHolder3 holder) {
        this.owner = holder;
    }

    @Override
    public void onValueChanged(Task task) {
        ComponentHolder4 dialogs = (ComponentHolder4) this.owner.fourth;
        // The dialog is built only on the first change, so later changes show the same instance
        // again.
        if (dialogs.third == null) {
            LifecycleDialog dialog = (LifecycleDialog) (dialogs.third = ((RuStoreReviewHelper) dialogs.second).getResponse());
            ((HashSet) ((LifecycleCleaner) dialogs.first).target).add(dialog);
        }
        ((DebugMetadata) dialogs.third).show();
    }

    @Override
    public void hideDialog(Task task, BackgroundError error) {
        ComponentHolder3 holder = this.owner;
        // The dialog is still null if an error comes before any value change.
        Dialog dialog = (DebugMetadata) ((ComponentHolder4) holder.fourth).third;
        if (dialog != null) {
            dialog.hide();
        }
        // The error callback takes no arguments and runs even when no dialog was ever shown.
        Function0 onError = (Function0) holder.sixth;
        if (onError != null) {
            onError.invoke();
        }
    }

    @Override
    public void onDialogResult(Task task, Object obj) {
        MultiUriResult result = (MultiUriResult) obj;
        // A null result becomes an empty list with status 1, so the callback never receives null
        // items.
        if (result == null) {
            result = new MultiUriResult(new ArrayList<>(), 1);
        }
        ComponentHolder3 holder = this.owner;
        Dialog dialog = (DebugMetadata) ((ComponentHolder4) holder.fourth).third;
        // The dialog is hidden before the callback runs.
        if (dialog != null) {
            dialog.hide();
        }
        BinaryFunction onResult = (BinaryFunction) holder.fifth;
        if (onResult != null) {
            onResult.invoke(result.items, result.status);
        }
    }
}
