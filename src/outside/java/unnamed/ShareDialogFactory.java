/*
 * Creates dialogs and wires their clicks, with the variant fixed by the kind passed at
 * construction. For kind 0, createDialog inflates a content layout, and createBinder finds two
 * option views in it and attaches listeners that all report to one new ChoiceBinder. Every other
 * kind gets an alert with a title, a message, one positive button and cancelable turned off, and
 * createBinder wraps that alert in an AlertBinder.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

/**
 * A kind of 0 builds a two-option content dialog, and any other kind builds a non-cancelable
 * alert. Kind 2 skips the context null check.
 */
public final class ShareDialogFactory implements DialogFactory {
    private final int kind;
    private final Context context;

    public ShareDialogFactory(Context context, int kind) {
        this.kind = kind;
        if (kind != 2) {
            // getClass() is called only to throw NullPointerException early when context is null,
            // so the failure shows at construction rather than later in createDialog.
            context.getClass();
        }
        this.context = context;
    }

    @Override
    public ClickBinder createBinder(AppDialog dialog, DialogOptions options) {
        switch (kind) {
            case 0: {
                // Throws NullPointerException on a null dialog before any view lookup.
                dialog.getClass();
                Context dialogContext = dialog.getContext();
                View view = new View(dialogContext);
                // Both option views must exist in the content layout, or getClass() throws.
                View firstOption = dialog.findViewById(2131296412);
                firstOption.getClass();
                View secondOption = dialog.findViewById(2131296903);
                secondOption.getClass();
                ChoiceBinder binder = new ChoiceBinder();
                // All three listeners share one binder, and the option listeners carry index 0 for
                // the first option and 1 for the second.
                view.setOnClickListener(new DialogClickListener(dialog, binder));
                firstOption.setOnClickListener(new ChoiceClickListener(dialog, binder, 0));
                secondOption.setOnClickListener(new ChoiceClickListener(dialog, binder, 1));
                return binder;
            }
            default: {
                // The default branch requires an AlertAppDialog; any other dialog throws
                // ClassCastException.
                AlertAppDialog alertDialog = (AlertAppDialog) dialog;
                alertDialog.getClass();
                return new AlertBinder(alertDialog);
            }
        }
    }

    @Override
    public AppDialog createDialog(DialogOptions options) {
        switch (kind) {
            case 0: {
                ContentDialog dialog = new ContentDialog(context);
                dialog.setContentView(2131492907);
                return dialog;
            }
            default: {
                DialogBuilder builder = new DialogBuilder(context, 0);
                DialogParams params = (DialogParams) builder.params;
                params.title = params.context.getText(2131821013);
                params.message = params.context.getText(2131821011);
                builder.setPositiveButton(2131821012, null);
                params.cancelable = false;
                return builder.create();
            }
        }
    }
}
