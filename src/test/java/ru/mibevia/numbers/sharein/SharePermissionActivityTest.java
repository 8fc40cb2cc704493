/*
 * Starts the share-permission screen with two shared file URIs and follows it through the
 * notification permission request. Before an answer, no service is started and the activity stays
 * open. Once the permission is granted, it starts the photo upload service with the photos in the
 * given order, opens the main activity and finishes.
 */
package ru.mibevia.numbers.sharein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import unnamed.AppComponentHolder;
import unnamed.PickedPhoto;

@RunWith(RobolectricTestRunner.class)
public class SharePermissionActivityTest {

    @Test
    public void photosGoOnToTheUploadAndHomeOnceThePermissionIsAnswered() throws Exception {
        // Waits for the app's launch work to end, so that work does not run alongside the activity
        // under test.
        AppComponentHolder.get().launchInitializer.work.join();
        ArrayList<Uri> uris = new ArrayList<>(List.of(Uri.parse("file:///cache/temp_photo1.jpg"), Uri.parse("file:///cache/temp_photo2.jpg")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharePermissionActivity.class).putExtra("uris", uris);
        SharePermissionActivity activity = Robolectric.buildActivity(SharePermissionActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // setup() runs the activity through onResume. The request made during those callbacks is
        // the last one the shadow recorded.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        assertNull(shadow.getNextStartedService());
        assertFalse(activity.isFinishing());

        // Granting only changes what permission checks report. The result callback is then called
        // by hand with the recorded request code, because the shadow does not deliver it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent upload = shadow.getNextStartedService();
        assertEquals(PhotoUploadService.class.getName(), upload.getComponent().getClassName());
        // Each PickedPhoto keeps the URI of the matching entry, index for index: temp_photo1
        // first, temp_photo2 second.
        ArrayList<PickedPhoto> photos = upload.getParcelableArrayListExtra("photos");
        assertEquals(uris.get(0), photos.get(0).uri);
        assertEquals(uris.get(1), photos.get(1).uri);
        // The same permission answer also opens the main screen, and the share screen closes
        // itself.
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
