/*
 * Exercises CropActivity under Robolectric with native graphics. openOverImage writes a two-colour
 * PNG into the cache dir, passes its uri and a result uri as extras, and waits until the crop view
 * reports the whole image rect, so each test starts on a loaded image. The tests then drag the
 * window edge or leave it alone, click a view, and check the CropResult in the result intent and
 * the result file. The third test feeds text bytes as the source and expects a cancelled finish.
 */
package com.norlavia.android.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CropResult;

/** The crop screen cuts the chosen part of the source image into the result uri and answers with both uris. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Set by openOverImage and compared with the uris in the returned CropResult.
     */
    private Uri sourceUri;
    private Uri resultUri;

    /** Opens the crop screen over a 400x300 image, left half red, right half blue, once it is loaded. */
    private CropActivity openOverImage() throws Exception {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // A vertical split at x 200 makes the kept half checkable by colour alone.
                source.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File sourceFile = new File(dir, "source.png");
        try (FileOutputStream out = new FileOutputStream(sourceFile)) {
            // PNG at quality 100 is lossless, so the source colours are exact.
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sourceUri = Uri.fromFile(sourceFile);
        resultUri = Uri.fromFile(new File(dir, "result.jpg"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class);
        intent.putExtra("extra_source_image_uri", sourceUri);
        intent.putExtra("extra_result_image_uri", resultUri);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        CropImageView cropImageView = activity.findViewById(2131296687);
        waitUntil(() -> cropImageView.getWholeImageRect() != null);
        // A width of 400 matches the source bitmap, so the full image was loaded.
        assertEquals(400, cropImageView.getWholeImageRect().width());
        return activity;
    }

    @Test
    public void cropsTheWindowIntoTheResultUri() throws Exception {
        CropActivity activity = openOverImage();

        // Drag the window's left edge to the middle of the view: the window keeps the right half.
        View overlay = ((CropImageView) activity.findViewById(2131296687)).getChildAt(1);
        float middle = overlay.getWidth() / 2f;
        float y = overlay.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and stay on the vertical centre, starting at x 0,
        // so only the positions drive the drag.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, y, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, middle, y, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle, y, 0));

        activity.findViewById(2131296500).performClick();
        waitUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CropResult result = shadow.getResultIntent().getParcelableExtra("result_cropped_image");
        assertEquals(sourceUri, result.sourceUri);
        assertEquals(resultUri, result.uri);
        Bitmap cropped = BitmapFactory.decodeFile(resultUri.getPath());
        // The delta overload accepts widths from 198 to 202 pixels, while the untouched height
        // must be exactly 300.
        assertEquals(200, cropped.getWidth(), 2);
        assertEquals(300, cropped.getHeight());
        // Samples the centre of the crop. JPEG is lossy, so thresholds rather than an exact
        // Color.BLUE decide that the pixel came from the blue half.
        int pixel = cropped.getPixel(cropped.getWidth() / 2, 150);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
    }

    @Test
    public void anUncutWindowAnswersTheSourceAndWritesNothing() throws Exception {
        CropActivity activity = openOverImage();

        // There is no waitUntil here: the activity is already finishing right after the click.
        activity.findViewById(2131296500).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CropResult result = shadow.getResultIntent().getParcelableExtra("result_cropped_image");
        // With no cut, the answer points at the source and the result file is never created.
        assertEquals(sourceUri, result.uri);
        assertFalse(new File(resultUri.getPath()).exists());
    }

    @Test
    public void anUnreadableSourceIsReportedAndClosesTheScreen() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.jpg");
        // Text bytes under a .jpg name, so only decoding can show that the file is not an image.
        Files.write(source.toPath(), "not an image".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("extra_source_image_uri", Uri.fromFile(source))
                .putExtra("extra_result_image_uri", Uri.fromFile(new File(source.getParent(), "result.jpg")));
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();

        // The failed load reaches the screen's crop listener, which closes the screen with no answer.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 10 seconds and idles the main looper each round so work
        // posted to it runs.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This version fails the test if the condition still does not hold after 10 seconds.
        assertTrue(condition.getAsBoolean());
    }
}
