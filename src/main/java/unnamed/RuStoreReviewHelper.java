package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds a non-cancelable progress dialog showing a text (the plate edit screen's "sending" and
 * "removing" dialogs). The RuStore review role of this class is still in
 * src/outside/java/unnamed/RuStoreReviewHelper.java.
 */
public final class RuStoreReviewHelper {

    public final Context context;

    public final String packageName;

    public RuStoreReviewHelper(Context context, String packageName) {
        super();
        this.context = context;
        this.packageName = packageName;
    }

    public AlertDialog getResponse() {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(2131492898, null, false);
        ((TextView) view.findViewById(2131296765)).setText(packageName);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
