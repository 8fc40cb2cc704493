/*
 * Combines a reader that finds where a row's filled text ends at or before a limit with a static
 * builder for the plate edit screen's intent. The title method and the intent builder use no
 * instance state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.numberplates.edit.ui.NumberPlateEditActivity;

/**
 * Groups several unrelated helper roles. Only now() reads clockType. Here also the plate edit
 * screen's intent, and kind 9, the title of the detail screen's same photos row.
 */
public class PlateActionHelper implements ReadableSource, PhotoSetTitle {
    public final int clockType;

    /**
     * Returns one past the last non-empty position at or below n, capped at n, or 0 when the row
     * is blank or every position down to 0 is empty. Example: n = 5 with positions 3 to 5 empty
     * and 2 filled stops at 2 and returns 3.
     */
    @Override
    public int read(final CharRow charRow, final int n) {
        if (charRow.isBlank()) {
            return 0;
        }
        int index = n;
        while (true) {
            if (index < 0) {
                index = 0;
                break;
            }
            if (!charRow.isEmptyAt(index)) {
                break;
            }
            --index;
        }
        // Walking below 0 clamps index to 0, and this check then tells an empty first cell (result
        // 0) from a filled one (result 1).
        if (index == 0 && charRow.isEmptyAt(0)) {
            return 0;
        }
        ++index;
        if (index < n) {
            return index;
        }
        return n;
    }

    public PlateActionHelper(int clockType) {
        this.clockType = clockType;
    }

    public static Intent createNumberPlateEditIntent(final Context context, final Photo2 photo, final boolean add_number_plate, final EditSource from) {
        context.getClass();
        photo.getClass();
        from.getClass();
        final RussianLicencePlate plate = new RussianLicencePlate(-1, PlateData.empty());
        // With no plates on the photo, the list passed on holds one new plate with id -1 and empty
        // plate data, so it is never empty.
        final FeedbackState feedbackState = new FeedbackState(photo.id, photo.description, photo.imageUrl, photo.carplates.isEmpty() ? Collections.singletonList(plate) : photo.carplates, photo.createdAt);
        final Intent putExtra = new Intent(context, NumberPlateEditActivity.class).putExtra("photo", feedbackState).putExtra("from", from).putExtra("add_number_plate", add_number_plate);
        putExtra.getClass();
        return putExtra;
    }

    /**
     * Ignores the photo, so every photo gets the same fixed title.
     */
    @Override
    public String getTitle(final Photo2 photo) {
        return "Другие фото с этими номерами";
    }
}
