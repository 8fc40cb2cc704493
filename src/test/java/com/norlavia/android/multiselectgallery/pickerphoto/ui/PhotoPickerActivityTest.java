/*
 * Runs the photo picker against a fake MediaStore provider registered under the media authority,
 * so the activity's image query returns two fixed ids. One test grants storage permission, checks
 * the listed URIs in cursor order, clicks the second grid cell and reads the returned selection.
 * The other denies permission, answers the permission request as refused, and checks that the
 * screen closes with an empty list. setUp waits for launch work and installs the provider before
 * any activity is built, and the first test reads the list right after setup.
 */
package com.norlavia.android.multiselectgallery.pickerphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppComponentHolder;
import unnamed.PickerComponent;

/** The photo picker lists the device's MediaStore images and returns the picked one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Expected URIs are built by appending the provider's ids to this base.
     */
    private final Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    @Before
    public void setUp() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        // Registers Media for MediaStore.AUTHORITY, so content resolver queries for image URIs
        // reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The device's media store with two images, newest first as asked. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The assertion runs inside the query, so the picker must ask for DATE_ADDED
            // descending or the query itself fails.
            assertEquals(MediaStore.Images.Media.DATE_ADDED + " DESC", sortOrder);
            // MatrixCursor takes the caller's projection, and addRow rejects a row whose length
            // differs from it, so these one-value rows work only when the picker asks for a single
            // column.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Ids 12 then 7 are returned in the order given, standing for the newest image first.
            cursor.addRow(new Object[]{12L});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update only answer with null or 0; the picker's image
            // query goes through query alone.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private PhotoPickerActivity open(int maxSelected) {
        // Both tests open with a maximum of 1, and setup drives the activity through create, start
        // and resume.
        Intent intent = new Intent(app, PhotoPickerActivity.class).putExtra("gallery_max_selected", maxSelected);
        return Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
    }

    @Test
    public void theImagesAreListedAndATapReturnsThePickedOne() {
        // Granted before open so the activity finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoPickerActivity activity = open(1);
        PickerComponent picker = (PickerComponent) activity.scope;
        // The list order 12 then 7 matches the cursor rows.
        assertEquals(List.of(ContentUris.withAppendedId(images, 12), ContentUris.withAppendedId(images, 7)), picker.images);

        // Measuring and laying the grid out at 1080×1920 gives it children, and child 1 is the
        // second listed image, id 7.
        picker.grid.measure(0, 0);
        picker.grid.layout(0, 0, 1080, 1920);
        picker.grid.getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // With one image allowed, a single tap finishes the screen and returns just that image's
        // URI.
        assertEquals(List.of(ContentUris.withAppendedId(images, 7)),
                shadow.getResultIntent().getParcelableArrayListExtra(PickerComponent.RESULT_SELECTED_IMAGES, Uri.class));
    }

    @Test
    public void withoutTheStoragePermissionTheScreenClosesWithNothingPicked() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoPickerActivity activity = open(1);
        // The system refuses the request.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        // After the refusal nothing was loaded, so the picked list is empty.
        assertTrue(((PickerComponent) activity.scope).images.isEmpty());
    }
}
