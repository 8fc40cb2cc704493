package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.mibevia.numbers.R;

/**
 * Kind 2: the plate edit screen's thanks dialog after the appeal was sent. It cannot be cancelled;
 * its one button goes to the given state holder's listener.
 */
public final class ViewHolderTwo {
    public final Context context;
    public final int kind;

    public ViewHolderTwo(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Dialog createDialog(ViewStateHolder holder) {
        AlertDialog dialog = new AlertDialog.Builder(this.context)
                .setTitle(R.string.plate_edit_thanks_title)
                .setMessage(R.string.plate_edit_thanks_message)
                .setPositiveButton(R.string.plate_edit_thanks_ok, (d, which) -> holder.onButton())
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
