/*
 * Shows the dialog fragment in a bare activity with a message argument, then checks that the text
 * reaches the message view and that the dialog's first button removes the fragment.
 */
package ru.mibevia.numbers.search.ui.old.carinfo.infra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.mibevia.numbers.R;

/** The report result dialog, shown as CarInfoLifecycleObserver shows it, shows its message. */
@RunWith(RobolectricTestRunner.class)
public class WrongCarInfoReportResultDialogFragmentTest {

    @Test
    public void showsTheMessageAndClosesOnTheButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WrongCarInfoReportResultDialogFragment fragment = new WrongCarInfoReportResultDialogFragment();
        Bundle arguments = new Bundle();
        // "dialog_message" is the key the fragment reads its text from, as the assert on the
        // message view shows. The same string is also used as the tag for show().
        arguments.putString("dialog_message", "Спасибо, проверим");
        fragment.setArguments(arguments);
        fragment.show(activity.getSupportFragmentManager(), "dialog_message");
        // show() only commits a transaction. Idling the main looper runs it, so the dialog exists
        // and is showing before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment.getDialog().isShowing());
        assertEquals("Спасибо, проверим", ((TextView) fragment.getDialog().findViewById(R.id.message)).getText().toString());

        fragment.getDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dismissal from the click is posted too, hence the second idle. A false isAdded()
        // means the fragment has left the manager.
        assertFalse(fragment.isAdded());
    }
}
