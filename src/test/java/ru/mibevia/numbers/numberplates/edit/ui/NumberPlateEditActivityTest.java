/*
 * Robolectric tests for the plate edit screen run against a StubServer seeded with photo 5, owned
 * by device-1, carrying plate 9 as "а123вс77". The app finds the server through the numbers.server
 * system property, which is set in setUp and cleared in tearDown. Tests open the screen with an
 * intent built from the same photo, type on the custom keyboard by finding buttons by their label,
 * and use await where the work finishes off the main thread. Each test checks the result code the
 * screen finishes with: 1338 after an appeal, 1341 after removal, 1339 on back for an upload
 * without plates.
 */
package ru.mibevia.numbers.numberplates.edit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.norlavia.android.grzkeyboard.KeyboardView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import stubserver.Model;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.EditSource;
import unnamed.Photo2;
import unnamed.PhotoScreen;
import unnamed.PlateActionHelper;
import unnamed.PlateEntity;
import unnamed.RegistrationController;
import unnamed.StringUtils2;

/** The plate edit screen: a corrected plate goes to the server as an appeal; the photo can be removed. */
@RunWith(RobolectricTestRunner.class)
public class NumberPlateEditActivityTest {
    /**
     * A new stub server is made for each test, so seeded data and recorded appeals never carry
     * over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Blocks until the app's launch initializer work has finished, so the changes that follow
        // are made on a component that is already set up.
        AppComponentHolder.get().launchInitializer.work.join();
        // Matches the seeded photo's device_id, so the photo counts as this device's own.
        AppComponentHolder.get().getDeviceInfo().deviceId = "device-1";
        // The App does not start Fresco yet (its set-up is still outside the build).
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        server = new StubServer(0);
        // Photo 5 and plate 9 here are the ids intent() builds the screen with, so the appeal and
        // removal refer to records the server knows.
        server.seed(new StringReader("{\"photos\":[{\"id\":5,\"device_id\":\"device-1\","
                + "\"carplates\":[{\"carplate\":\"а123вс77\",\"carplate_id\":9}]}]}"));
        server.start();
        // baseUrl is read after start, and the property is cleared in tearDown so no later test
        // reaches a stopped server.
        System.setProperty("numbers.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void correctedPlateIsSentAsAnAppealAndStored() throws Exception {
        NumberPlateEditActivity activity = open();
        // The screen's scope is cast to PhotoScreen to reach the controller that holds the plate
        // views and the active one.
        RegistrationController plates = ((PhotoScreen) activity.scope).getViewHolder();
        assertEquals(1, plates.plateViews.size());
        assertEquals("а123вс77", plateText(plates));

        // The region 77 becomes 99 on the plate keyboard.
        plates.activePlateView.view.setCursorPosition(8);
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        // With the cursor at 8, after the eight characters of "а123вс77", two backspaces remove
        // "77".
        keyboard.backspaceButton.performClick();
        keyboard.backspaceButton.performClick();
        View send = activity.findViewById(R.id.submit_action);
        // With the region removed, sending is disabled; it is enabled again only after "99" makes
        // "а123вс99".
        assertFalse(send.isEnabled());
        key(keyboard, "9").performClick();
        key(keyboard, "9").performClick();
        assertEquals("а123вс99", plateText(plates));
        assertTrue(send.isEnabled());

        send.performClick();
        // Sending runs in the background, so the test polls until the latest dialog is the showing
        // thanks dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && isThanks(ShadowDialog.getLatestDialog()));

        List<Model.Appeal> appeals = server.appeals();
        assertEquals(1, appeals.size());
        // The appeal carries the seeded photo id 5, the plate id 9 and the corrected text.
        assertEquals(5L, appeals.get(0).photoId);
        assertEquals(Integer.valueOf(9), appeals.get(0).carplateId);
        assertEquals("а123вс99", appeals.get(0).newCarplate);
        // The DAO query runs on its own thread and get() waits for its result.
        List<PlateEntity> reports = Executors.newSingleThreadExecutor()
                .submit(() -> AppComponentHolder.get().getMainDatabase().getPhotoDao().getReports(5L)).get();
        assertEquals(1, reports.size());
        assertEquals("а123вс99", reports.get(0).numberPlate);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive click queued before the finishing state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1338, shadowOf(activity).getResultCode());
    }

    @Test
    public void removedPhotoIsGoneAndItsIdReturnedWith1341() throws Exception {
        // setup() takes the activity through create, start and resume, so the toolbar menu exists.
        ActivityController<NumberPlateEditActivity> controller =
                Robolectric.buildActivity(NumberPlateEditActivity.class, intent(false, EditSource.PROFILE)).setup();
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        // Opened from the profile, the screen shows the edit-plates action.
        assertTrue(toolbar.getMenu().findItem(R.id.action_edit_plates).isVisible());

        // Declined, the question goes for good: a recreated screen does not ask it again.
        toolbar.getMenu().performIdentifierAction(R.id.action_edit_plates, 0);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog object is still the latest, so the recreated screen showed no new
        // question.
        assertSame(question, ShadowDialog.getLatestDialog());

        // After recreate the controller holds a new activity instance, so the toolbar is looked up
        // again.
        NumberPlateEditActivity activity = controller.get();
        toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_edit_plates, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal goes to the server in the background; the test waits until the screen finishes.
        await(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1341, shadow.getResultCode());
        // The removed id comes back in the "removed_photo_id" extra; the default 0 would mean it
        // was missing.
        assertEquals(5L, shadow.getResultIntent().getLongExtra("removed_photo_id", 0));
        assertNull(server.photo(5L));
    }

    @Test
    public void plateOfferedForAddingKeepsWhatWasTypedAcrossRecreation() {
        ActivityController<NumberPlateEditActivity> controller =
                Robolectric.buildActivity(NumberPlateEditActivity.class, intent(true, EditSource.SINGLE_UPLOAD_NO_PLATES)).setup();
        RegistrationController plates = ((PhotoScreen) controller.get().scope).getViewHolder();
        // Every plate of the photo is complete, so an empty one is offered after them.
        assertEquals(2, plates.plateViews.size());
        // Index 1 is the offered empty plate; keys typed next go into it.
        plates.setActivePlate(1);
        KeyboardView keyboard = controller.get().findViewById(R.id.keyboard_view);
        // Nine symbols are typed in upper case, and plateText reads them back in lower case as
        // "к777мм150".
        for (String symbol : new String[]{"К", "7", "7", "7", "М", "М", "1", "5", "0"}) {
            key(keyboard, symbol).performClick();
        }

        // Recreation rebuilds the activity, so the typed text and the active index below must come
        // from saved state.
        controller.recreate();

        NumberPlateEditActivity activity = controller.get();
        plates = ((PhotoScreen) activity.scope).getViewHolder();
        assertEquals(2, plates.plateViews.size());
        assertEquals(1, plates.plateViews.indexOf(plates.activePlateView));
        assertEquals("к777мм150", plateText(plates));
        // Back first puts the keyboard away, then answers 1339 for a photo uploaded without plates.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(1339, shadowOf(activity).getResultCode());
    }

    private static NumberPlateEditActivity open() {
        return Robolectric.buildActivity(NumberPlateEditActivity.class, intent(false, EditSource.PROFILE)).setup().get();
    }

    /**
     * The photo carries id 5 and one plate with id 9 and "а123вс77", matching the seeded server
     * photo.
     */
    private static Intent intent(boolean addPlate, EditSource from) {
        Application app = RuntimeEnvironment.getApplication();
        Photo2 photo = new Photo2(5L, "", "https://img.example/5.jpg", "https://img.example/5.jpg", "t", 640, 480,
                new ArrayList<>(Collections.singletonList(new RussianLicencePlate(9, new PlateData("а", "123", "вс", "77")))),
                0, null, null, null, null, "p", 1L);
        return PlateActionHelper.createNumberPlateEditIntent(app, photo, addPlate, from);
    }

    /**
     * Reads the active plate's mask cells, so the result depends on which plate is active.
     */
    private static String plateText(RegistrationController plates) {
        return StringUtils2.asString(plates.activePlateView.view.getRegistrationNumberMask().cells);
    }

    /**
     * Number buttons are searched before letter buttons, by exact label. A symbol with no button
     * fails the test with an AssertionError naming it.
     */
    private static View key(KeyboardView keyboard, String symbol) {
        ArrayList buttons = new ArrayList(keyboard.numberButtons);
        buttons.addAll(keyboard.letterButtons);
        for (Object button : buttons) {
            if (((TextView) button).getText().toString().equals(symbol)) {
                return (View) button;
            }
        }
        throw new AssertionError(symbol);
    }

    private static boolean isThanks(android.app.Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // The message view is null-checked before its text is compared with
        // plate_edit_thanks_message.
        return dialog.isShowing() && message != null
                && message.getText().toString().equals(RuntimeEnvironment.getApplication().getString(R.string.plate_edit_thanks_message));
    }

    /** Lets the background work and its main-thread callbacks run until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, each followed by idling the main looper
        // so callbacks posted from background work run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that never holds fails the test here.
        assertTrue(condition.getAsBoolean());
    }
}
