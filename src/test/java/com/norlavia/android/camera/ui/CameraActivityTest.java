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

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CameraController;
import unnamed.InjectorRegistry;
import unnamed.OutputPhotoUri;
import unnamed.ParentFragment;
import unnamed.ScreenOwner;
import unnamed.TypeTokens;

/** The camera shoots into the file it is given and answers RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    @After
    public void forgetFactory() {
        InjectorRegistry.factories.remove(TypeTokens.of(CameraController.class));
    }

    @Test
    public void shutterSavesThePhotoIntoTheOutputFile() throws Exception {
        Function1<ParentFragment, ScreenOwner> factory = ScreenOwner::new;
        InjectorRegistry.factories.put(TypeTokens.of(CameraController.class), (Function0<Object>) () -> factory);
        File output = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
        intent.putExtra("output_photo_file_uri", new OutputPhotoUri(output));
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();

        // A switch to the front lens keeps the camera running, so the shot still succeeds.
        activity.findViewById(2131297075).performClick();
        assertFalse(output.exists());
        activity.findViewById(2131297093).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap photo = BitmapFactory.decodeFile(output.getPath());
        assertEquals(1920, photo.getWidth());
        assertEquals(1080, photo.getHeight());
    }
}
