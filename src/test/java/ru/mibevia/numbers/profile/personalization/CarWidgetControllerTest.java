/*
 * Checks that the profile's car widget follows the colour and frame pickers. The widget starts on
 * the default colour and frame A. A click on a colour variant and on a frame in their dialogs then
 * changes the CarDrawing layer held by the widget's LayerView. A profile built again in a new
 * activity reads the same choice back. showProfile, widget and open are the shared steps, and each
 * idles the main looper so queued work has run before anything is asserted.
 */
package ru.mibevia.numbers.profile.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import carsettings.CarFrame;
import ru.mibevia.number.profile.fragment.ui.ProfileFragment;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.core.ui.layer.LayerView;
import ru.mibevia.numbers.profile.personalization.color.picker.ui.ColorPickerDialog;
import ru.mibevia.numbers.profile.personalization.frame.picker.ui.FramePickerDialog;
import unnamed.AppComponentHolder;
import unnamed.CarDrawing;
import unnamed.ColorVariant;
import unnamed.HostActivity;

/** A colour and a frame picked in the pickers are saved and drawn by the profile's car widget. */
@RunWith(RobolectricTestRunner.class)
public class CarWidgetControllerTest {

    @Before
    public void setUp() throws Exception {
        // Waits for the launch work to end, so the saved look is not read while the app is still
        // starting.
        AppComponentHolder.get().launchInitializer.work.join();
    }

    private static HostActivity showProfile() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        // Idling lets the fragment's queued loading run, so the widget already shows the saved
        // colour and frame when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static CarDrawing widget(HostActivity activity) {
        // The widget is checked through its layer, so the asserts compare the drawing's colours
        // and frame, not pixels.
        return (CarDrawing) ((LayerView) activity.findViewById(R.id.profile_car_widget)).getLayer();
    }

    private static View open(FragmentManager fragments, DialogFragment dialog) {
        dialog.show(fragments, "picker");
        // executePendingTransactions makes show() take effect now, so getDialog() returns a dialog
        // when its decor view is fetched.
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void aPickedColourAndFrameAreSavedAndShownByTheWidget() {
        HostActivity activity = showProfile();
        assertEquals(ColorVariant.DEFAULT.startColor, widget(activity).startColor);
        assertEquals(CarFrame.A, widget(activity).frame);
        FragmentManager fragments = activity.getSupportFragmentManager();

        // The click on color_variant_7 must set both ends of BLUE's gradient, as the next two
        // asserts check.
        open(fragments, new ColorPickerDialog()).findViewById(R.id.color_variant_7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ColorVariant.BLUE.startColor, widget(activity).startColor);
        assertEquals(ColorVariant.BLUE.endColor, widget(activity).endColor);

        // The frame picker lists its frames as level_layer_1, 3, 2, 4: the second is frame B.
        FramePickerDialog frames = new FramePickerDialog();
        open(fragments, frames).findViewById(R.id.level_layer_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null dialog shows that the frame picker dismissed itself once a frame was chosen.
        assertNull(frames.getDialog());
        assertEquals(CarFrame.B, widget(activity).frame);

        // A profile shown again (as after a restart) draws the saved look.
        HostActivity again = showProfile();
        assertEquals(ColorVariant.BLUE.startColor, widget(again).startColor);
        assertEquals(CarFrame.B, widget(again).frame);
    }
}
