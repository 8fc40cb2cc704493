package ru.mibevia.numbers.scanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import ru.mibevia.numbers.R;

import unnamed.PhotoPicker;
import unnamed.PhotoSource;
import unnamed.PickedPhoto;

/** The scanner hands a gallery pick or a camera shot on to the search by photo (the upload screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {

    @Test
    public void aPickedPhotoGoesOnToTheSearchByPhoto() {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.gallery_button).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri photo = Uri.fromFile(new File(activity.getCacheDir(), "picked.jpg"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        Intent search = shadow.getNextStartedActivity();
        assertEquals(PhotoPicker.UPLOAD_ACTIVITY, search.getComponent().getClassName());
        assertEquals(photo, ((PickedPhoto) search.getParcelableExtra("photo")).uri);
        assertEquals(PhotoSource.FROM_SEARCH, search.getSerializableExtra("photo_source"));
    }

    @Test
    public void aShotIsSavedAndGoesOnToTheSearchByPhoto() throws Exception {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.take_picture_button).performClick();
        Intent search = null;
        long end = System.currentTimeMillis() + 10000;
        while (search == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            search = shadow.getNextStartedActivity();
        }

        assertNotNull(search);
        assertEquals(PhotoSource.CAMERA, search.getSerializableExtra("photo_source"));
        assertTrue(new File(((PickedPhoto) search.getParcelableExtra("photo")).uri.getPath()).length() > 0);
    }
}
