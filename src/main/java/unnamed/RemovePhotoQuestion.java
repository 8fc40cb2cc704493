package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.R;

/**
 * The plate edit screen's "remove the photo?" question (kind 14) for a ComponentHolder3 of kind 9.
 * "Удалить" runs its fifth action, "Отмена" and cancelling its sixth.
 */
public final class RemovePhotoQuestion {
    public final Context context;
    public final int kind;
    public final ComponentHolder3 holder;

    public RemovePhotoQuestion(Context context, int kind, ComponentHolder3 holder) {
        this.context = context;
        this.kind = kind;
        this.holder = holder;
    }

    public Dialog createDialog() {
        return new AlertDialog.Builder(this.context)
                .setMessage(R.string.plate_edit_remove_question)
                .setPositiveButton(R.string.delete, (d, which) -> ((Function0) this.holder.fifth).invoke())
                .setNegativeButton(R.string.cancel, (d, which) -> ((Function0) this.holder.sixth).invoke())
                .setOnCancelListener(d -> ((Function0) this.holder.sixth).invoke())
                .create();
    }
}
