/*
 * Types characters into EditableRussianNumberView and checks which slots they land in, which ones
 * are refused and how backspace clears them. It then saves the state through a Parcel into a new
 * view, keeps typing there, and finally measures, lays out and draws that view. The change
 * listener records one entry per change to the mask, so its count shows how many characters were
 * accepted.
 */
package ru.mibevia.numbers.search.toolbar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.photo.model.mask.RussianPlateMask;

@RunWith(RobolectricTestRunner.class)
public class EditableRussianNumberViewTest {

    @Test
    public void typedPlateFillsTheSlotsInOrderAndSurvivesRecreation() {
        // The view is built under AppTheme instead of the bare application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        EditableRussianNumberView view = new EditableRussianNumberView(context);
        List<String> changes = new ArrayList<>();
        view.setLicencePlateChangeListener(mask -> changes.add(mask.toString()));
        // The view is measured at a fixed 532 by 120 before typing, the same size the restored
        // view is later laid out and drawn at.
        view.measure(View.MeasureSpec.makeMeasureSpec(532, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));

        // A digit first is refused; a full slot passes the next symbol on; a letter among the
        // region digits is refused.
        for (char c : "1а1234вс77х".toCharArray()) {
            view.typeCharacter(c);
        }
        assertEquals("а123вс77", view.getNumber());
        // Traced: of "1а1234вс77х", the leading 1, the 4 that no slot accepts and the trailing х
        // are refused, and а, 1, 2, 3, в, с, 7, 7 are accepted, which gives 8 changes.
        assertEquals(8, changes.size());
        // Each backspace removes the last filled character, so three remove 7, 7 and с and leave
        // series last "в" with an empty region.
        view.handleBackspace();
        view.handleBackspace();
        view.handleBackspace();
        assertEquals(new RussianPlateMask("а", "123", "в", ""), view.getMask());

        // Editing is turned on before saving so that the saved state carries the flag, which the
        // restored view is checked for.
        view.setIsEditing(true);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(view.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        Parcelable state = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        EditableRussianNumberView restored = new EditableRussianNumberView(context);
        restored.onRestoreInstanceState(state);
        assertTrue(restored.isEditing());
        // The restored view continues from the saved mask, so с fills the rest of the series and
        // gives "а123вс".
        restored.typeCharacter('с');
        assertEquals("а123вс", restored.getNumber());

        restored.measure(View.MeasureSpec.makeMeasureSpec(532, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        restored.layout(0, 0, 532, 120);
        // Drawing into a bitmap checks that the restored state can be measured, laid out and
        // rendered without throwing; nothing is asserted about the pixels.
        restored.draw(new Canvas(Bitmap.createBitmap(532, 120, Bitmap.Config.ARGB_8888)));
    }
}
