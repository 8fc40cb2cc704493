/*
 * Drives CameraActivity under Robolectric with native graphics, opening it each time with an
 * intent that carries the output file wrapped in OutputPhotoUri. One test clicks a view, waits for
 * the activity to finish and reads the written file's header for type and size. The other two
 * toggle views and read frontCameraSetting from the CameraController reached through the
 * activity's scope, once across a recreation and once against the flash view's activated state.
 */
package com.norlavia.android.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.function.BooleanSupplier;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CameraController;
import unnamed.OutputPhotoUri;
import unnamed.ScreenOwner;

/** The camera shoots into the file it is given and answers RESULT_OK; the lens choice is kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    /**
     * Set before each test to a path in the application cache dir, and only that path is handed to
     * the activity.
     */
    private File output;

    @Before
    public void setUp() {
        // The App registers the camera screen's component.
        output = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
    }

    private ActivityController<CameraActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
        intent.putExtra("output_photo_file_uri", new OutputPhotoUri(output));
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        return Robolectric.buildActivity(CameraActivity.class, intent).setup();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 10 seconds and idles the main looper each round so work
        // posted to it runs. It returns on timeout without failing, so callers assert afterwards.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static CameraController controller(CameraActivity activity) {
        return (CameraController) ((ScreenOwner) activity.scope).cameraController;
    }

    @Test
    public void shutterSavesTheJpegIntoTheOutputFileAndAnswersOk() throws Exception {
        CameraActivity activity = open().get();
        // The file must be absent first, so the decode below proves that the shot wrote it.
        assertFalse(output.exists());

        activity.findViewById(2131297093).performClick();
        waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, which gives mime type and size without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The default configuration takes the largest picture size.
        assertEquals(1920, options.outWidth);
        assertEquals(1080, options.outHeight);
    }

    @Test
    public void lensSwitchIsKeptWhenTheScreenIsRecreated() throws Exception {
        ActivityController<CameraActivity> screen = open();
        assertFalse((Boolean) controller(screen.get()).frontCameraSetting.valueOrDefault(false));

        screen.get().findViewById(2131297075).performClick();
        // The click flips the setting synchronously, with no looper idling needed.
        assertTrue((Boolean) controller(screen.get()).frontCameraSetting.valueOrDefault(false));

        // The read after recreate() goes through the new activity instance returned by
        // screen.get().
        screen.recreate();
        assertTrue((Boolean) controller(screen.get()).frontCameraSetting.valueOrDefault(false));
    }

    @Test
    public void flashTurnsOnOnlyOnTheBackLens() throws Exception {
        CameraActivity activity = open().get();
        View flash = activity.findViewById(2131296623);

        flash.performClick();
        assertTrue(flash.isActivated());

        // The switch unchecks the flash, and the front lens has none to turn on.
        activity.findViewById(2131297075).performClick();
        assertFalse(flash.isActivated());
        flash.performClick();
        assertFalse(flash.isActivated());
    }
}
