/*
 * Saves the state of KeyboardLayout and SearchButton, passes it through a real Parcel and restores
 * it into new instances. This checks that visibility and the enabled flag survive, as they must
 * when the Activity is recreated.
 */
package ru.mibevia.numbers.search.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardStateTest {

    /**
     * Writes the state, rewinds to position 0 so that the read starts at the written data, and
     * reads it back with the test's class loader before recycling the Parcel.
     */
    private static Parcelable throughParcel(Parcelable state) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(KeyboardStateTest.class.getClassLoader());
        parcel.recycle();
        return read;
    }

    @Test
    public void keyboardVisibilityAndSearchButtonStateSurviveRecreation() {
        Context context = RuntimeEnvironment.getApplication();
        KeyboardLayout keyboard = new KeyboardLayout(context);
        // GONE is chosen because a newly built KeyboardLayout shows otherwise, so the assertion
        // only passes if the saved value was restored.
        keyboard.setVisibility(View.GONE);
        Parcelable keyboardState = throughParcel(keyboard.onSaveInstanceState());
        KeyboardLayout restoredKeyboard = new KeyboardLayout(context);
        restoredKeyboard.onRestoreInstanceState(keyboardState);
        assertEquals(View.GONE, restoredKeyboard.getVisibility());

        // Likewise, the button is disabled so that the restored instance only reads as disabled if
        // the flag came through the Parcel.
        SearchButton button = new SearchButton(context, null);
        button.setEnabled(false);
        Parcelable buttonState = throughParcel(button.onSaveInstanceState());
        SearchButton restoredButton = new SearchButton(context, null);
        restoredButton.onRestoreInstanceState(buttonState);
        assertFalse(restoredButton.isEnabled());
    }
}
