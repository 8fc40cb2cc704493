/*
 * Builds the rating prompt as an AlertDialog with the survey title. Its positive button runs the
 * caller's onRate, and its negative button runs onLater.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.mibevia.numbers.R;

/**
 * The rating prompt: rate the app now or later.
 */
public final class RatingView {
    public final Context context;

    public RatingView(Context context) {
        this.context = context;
    }

    /**
     * Only creates the dialog and returns it; it is not shown here, so the caller must show it.
     */
    public Dialog create(Runnable onRate, Runnable onLater) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.nps_title)
                .setPositiveButton(R.string.rating_rate, (dialog, which) -> onRate.run())
                .setNegativeButton(R.string.rating_later, (dialog, which) -> onLater.run())
                .create();
    }
}
