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
    public final int kind;
    public final Context context;

    public ShareDialogFactory(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                // getClass() acts as a null check and throws NullPointerException on a null
                // context.
                context.getClass();
                this.context = context;
                return;
            }
            case 2:
                this.context = context;
                return;
            default: {
                context.getClass();
                this.context = context;
                return;
            }
        }
    }

    public Intent createShareIntent(final String text) {
        text.getClass();
        Context context = this.context;
        context.getClass();
        final Intent intent = new Intent().setAction("android.intent.action.SEND");
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        // 524288 is Intent.FLAG_ACTIVITY_NEW_DOCUMENT.
        intent.addFlags(524288);
        // Unwrap the context until the calling activity is found
        Activity activity;
        // An Activity is itself a ContextWrapper, so it is tested inside the loop. A non-wrapper
        // or a null base context ends the loop with no activity.
        while (true) {
            final boolean isWrapper = context instanceof ContextWrapper;
            activity = null;
            if (!isWrapper) {
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity)context;
                break;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        if (activity != null) {
            final ComponentName componentName = activity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", (CharSequence)text);
        intent.setAction("android.intent.action.SEND");
        // With the stream extra and clip data removed, the text is the only payload. 0xFFFFFFFE
        // then clears FLAG_GRANT_READ_URI_PERMISSION (0x1), since no URI is shared.
        intent.removeExtra("android.intent.extra.STREAM");
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & 0xFFFFFFFE);
        return intent;
    }

    @Override
    public ClickBinder createBinder(AppDialog dialog, DialogOptions options) {
        switch (kind) {
            case 0: {
                dialog.getClass();
                Context dialogContext = dialog.getContext();
                View view = new View(dialogContext);
                // Both option views must exist in the content layout, or getClass() throws.
                View firstOption = dialog.findViewById(2131296412);
                firstOption.getClass();
                View secondOption = dialog.findViewById(2131296903);
                secondOption.getClass();
                ChoiceBinder binder = new ChoiceBinder();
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
