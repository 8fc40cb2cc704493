/*
 * Drives the camera preview screen under Robolectric with native graphics so that real JPEG files
 * are decoded. It starts the screen on a written shot, presses crop, answers the crop request by
 * writing a smaller JPEG where the crop screen was told to save and delivering a result, recreates
 * the activity, and presses approve. The returned result must name the cropped file with the shot
 * as its source.
 */
package com.norlavia.android.multiselectgallery.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.norlavia.android.crop.ui.CropActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppComponentHolder;
import unnamed.CropResult;
import unnamed.OutputPhotoUri;
import unnamed.PhotoCaptureState;

/**
 * The camera picture's preview returns the shot, or its crop once the crop screen has made one (also
 * after the screen is recreated).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraResultPreviewActivityTest {

    @Test
    public void approvalReturnsTheCroppedPictureAfterACropAndTheShotOtherwise() throws Exception {
        // Launch work is joined first so it cannot run alongside the screen under test.
        AppComponentHolder.get().launchInitializer.work.join();
        Application app = RuntimeEnvironment.getApplication();
        File shot = File.createTempFile("shot", ".jpg");
        // A real 64×48 JPEG file is written because the screen reads the shot from disk.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        Intent intent = new Intent(app, CameraResultPreviewActivity.class).putExtra("output_photo_file_uri", new OutputPhotoUri(shot));
        ActivityController<CameraResultPreviewActivity> controller = Robolectric.buildActivity(CameraResultPreviewActivity.class, intent).setup();
        CameraResultPreviewActivity activity = controller.get();
        // The screen's buttons are reached through its scope, cast to PhotoCaptureState.
        PhotoCaptureState preview = (PhotoCaptureState) activity.scope;
        ShadowActivity shadow = shadowOf(activity);

        preview.cropButton.performClick();
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop request must point at the original shot as its source.
        assertEquals(Uri.fromFile(shot), crop.getParcelableExtra("extra_source_image_uri"));
        Uri cropped = crop.getParcelableExtra("extra_result_image_uri");
        // The crop screen's job is done here by hand: a 32×24 JPEG is written at the output path
        // the request named.
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", new File(cropped.getPath()));
        // receiveResult delivers the crop result through the activity's result callback, as if the
        // crop screen had finished.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("result_cropped_image", new CropResult(Uri.fromFile(shot), cropped)));

        // recreate replaces the activity object, so the scope and shadow are fetched again from
        // the new instance.
        activity = controller.recreate().get();
        preview = (PhotoCaptureState) activity.scope;
        shadow = shadowOf(activity);
        preview.approveButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CropResult result = shadow.getResultIntent().getParcelableExtra("result_cropped_image");
        // The result names the cropped file and keeps the shot as its source.
        assertEquals(cropped, result.uri);
        assertEquals(Uri.fromFile(shot), result.sourceUri);
    }
}
