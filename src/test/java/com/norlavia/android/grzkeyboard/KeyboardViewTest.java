/*
 * Checks the on-screen plate keyboard inside inflated layouts under Robolectric. One test wires
 * its key clicks into an editable registration-number view and checks the typed text. The other
 * checks that a disabled key group is kept through saved instance state. Both find keys by walking
 * the view tree for a TextView whose text equals the label, so they depend on each key being a
 * TextView labelled with its symbol. The plate positions are read only after the plate has been
 * measured at a fixed width.
 */
package com.norlavia.android.grzkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.databinding.ActivityEditPhotoBinding;
import ru.mibevia.numbers.databinding.ActivityMainBinding;
import drom.licenseplate.editable.view.EditableRegistrationNumberView;
import unnamed.CharRow;
import unnamed.PlateActionHelper;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewTest {

    /**
     * Every view in these tests is built from this themed wrapper rather than the bare
     * application, so layouts that read theme attributes get the app theme.
     */
    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * Depth-first search that descends into each nested group before trying later siblings and
     * returns the first match. It returns null when no key has that label, so a mislabelled key
     * shows up as a NullPointerException at the click. contentEquals compares against any
     * CharSequence, so a styled label still matches.
     */
    private static TextView key(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                TextView found = key((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            } else if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void mainLayoutBindsTheKeyboardThatTypesAPlateIntoTheEditablePlate() {
        // Inflated with no parent and without attaching, so the binding's root stands alone and
        // only its child views are checked.
        ActivityMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed()), R.layout.activity_main, null, false);
        assertNotNull(binding.searchButtons.buttonSearch);
        assertNotNull(binding.bottomNavigation);
        assertNotNull(binding.fragmentContainer);
        KeyboardView keyboard = binding.keyboard;
        // The bound keyboard must sit directly inside keyboardContainer; indexOfChild returns -1
        // otherwise.
        assertTrue(binding.keyboardContainer.indexOfChild(keyboard) >= 0);

        EditableRegistrationNumberView plate = new EditableRegistrationNumberView(themed());
        plate.setCursorPositionChangeStrategy(new PlateActionHelper(13));
        // Keys are labelled in upper case while the plate stores lower case, so each symbol is
        // lowered before input, and the expected strings below are lower case.
        keyboard.setOnSymbolPressedListener(c -> plate.inputSymbol(Character.toLowerCase(c)));
        keyboard.setOnBackspacePressedListener(plate::deleteSymbol);
        // The exact width of 532 with an unspecified height gives the plate a size, and positions
        // is read only after this call.
        plate.measure(View.MeasureSpec.makeMeasureSpec(532, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // А 1, then a touch on the region: the cursor stops after the last symbol, so 2 follows 1.
        key(keyboard, "А").performClick();
        key(keyboard, "1").performClick();
        // Index 7 is the last region slot of the eight-symbol plate, well past the two symbols
        // typed so far.
        plate.handleTouchAt(plate.positions[7] + 1);
        assertEquals(2, plate.getCursorPosition());
        // A digit in the letter slot is refused; one 7 too many is erased.
        for (String k : new String[]{"2", "3", "5", "В", "С", "7", "7", "7"}) {
            key(keyboard, k).performClick();
        }
        keyboard.backspaceButton.performClick();
        assertEquals("а123вс77", text(plate.getRegistrationNumberMask()));

        // Backspace on the touched 2 clears it, and the next digit fills that slot again.
        plate.handleTouchAt(plate.positions[2] + 1);
        keyboard.backspaceButton.performClick();
        key(keyboard, "9").performClick();
        assertEquals("а193вс77", text(plate.getRegistrationNumberMask()));
        plate.startBlinking();
        plate.layout(0, 0, plate.getMeasuredWidth(), plate.getMeasuredHeight());
        // The plate is laid out and drawn once with the cursor blinking into an ARGB bitmap of its
        // measured size; there is no assertion, so only an exception during drawing fails here.
        plate.draw(new Canvas(Bitmap.createBitmap(plate.getMeasuredWidth(), plate.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Empty cells hold '\0', so removing them leaves only typed symbols; for example, cells
     * {'а','1','\0',…} give "а1".
     */
    private static String text(CharRow mask) {
        return new String(mask.cells).replace("\0", "");
    }

    @Test
    public void disabledKeyGroupsSurviveRecreation() {
        // Uses the photo-editing layout, a second layout that hosts the same KeyboardView.
        ActivityEditPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed()), R.layout.activity_edit_photo, null, false);
        KeyboardView keyboard = binding.keyboard;
        // Only the letter group is switched off, so letter keys are disabled while digit keys stay
        // enabled.
        keyboard.setLettersEnabled(false);
        assertFalse(key(keyboard, "А").isEnabled());
        assertTrue(key(keyboard, "1").isEnabled());

        // Round-trips the saved state through a real Parcel so the restored object is rebuilt from
        // bytes, as after process death, rather than handed over in memory.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(keyboard.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        // readParcelable needs a class loader that can see the keyboard's saved-state class.
        Parcelable state = parcel.readParcelable(KeyboardViewTest.class.getClassLoader());
        parcel.recycle();
        // A fresh keyboard starts with every group enabled, so a disabled "Х" can come only from
        // the restored state; "Х" and "0" are different keys from the ones checked above, so the
        // whole group is covered rather than one key.
        KeyboardView restored = new KeyboardView(themed());
        restored.onRestoreInstanceState(state);
        assertFalse(key(restored, "Х").isEnabled());
        assertTrue(key(restored, "0").isEnabled());
    }
}
