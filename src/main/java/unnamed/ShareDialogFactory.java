/*
 * Builds an Android SEND intent that shares plain text. The intent carries the calling package
 * and, when one can be found, the calling activity. The constructor stores the context for every
 * kind. createShareIntent then reads that context and walks any ContextWrapper chain to find an
 * Activity before it fills in the text extras.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * Kind 1: builds the text share intent of the plate edit screen. (The dialog roles of this class
 * are still in src/outside/java/unnamed/ShareDialogFactory.java.)
 */
public final class ShareDialogFactory {
    public final int kind;
    public final Context context;

    public ShareDialogFactory(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                // getClass() throws NullPointerException on a null context, so kind 1 and unknown
                // kinds reject null while kind 2 stores the context unchecked.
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
        // Both the text and the stored context must be non-null, because getClass() fails fast on
        // either.
        text.getClass();
        Context context = this.context;
        context.getClass();
        final Intent intent = new Intent().setAction("android.intent.action.SEND");
        // The package is written under both the androidx key and the older support-library key, so
        // a reader of either key finds it.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Unwrap the context until the calling activity is found
        Activity activity;
        while (true) {
            final boolean isWrapper = context instanceof ContextWrapper;
            activity = null;
            // A context that is not a ContextWrapper ends the walk with no activity. Activity is
            // itself a ContextWrapper, so it is tested before the loop steps down to the base
            // context.
            if (!isWrapper) {
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity)context;
                break;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        // When no activity is found, only the calling-package extras are set.
        if (activity != null) {
            final ComponentName componentName = activity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", (CharSequence)text);
        intent.setAction("android.intent.action.SEND");
        intent.removeExtra("android.intent.extra.STREAM");
        intent.setClipData(null);
        // The mask clears bit 0, Intent.FLAG_GRANT_READ_URI_PERMISSION. Together with removing the
        // stream extra and the clip data, this leaves an intent that carries only text.
        intent.setFlags(intent.getFlags() & 0xFFFFFFFE);
        return intent;
    }

}
