/*
 * Drives the profile screen's empty state under Robolectric. A click on the car picture must start
 * the app's photo picker for a result, with a limit of 30. A content URI fed back as the picker's
 * result must then start the upload service with an ADD action that carries that photo. After
 * that, the main activity must open on its profile. Before each test a StubServer is started and
 * its base URL is published through the numbers.server property; tearDown clears the property
 * before stopping the server.
 */
package ru.mibevia.numbers.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.norlavia.android.multiselectgallery.pickerphoto.ui.PhotoPickerActivity;

import ru.mibevia.number.profile.fragment.ui.ProfileFragment;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.HostActivity;
import unnamed.PickedPhoto;
import unnamed.UploadAction;

/**
 * The empty profile's entry: it opens the picker, the photos picked there go to the upload service and the
 * profile opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyProfileControllerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Blocks until the launch initializer's work has ended, so the test's calls never overlap
        // the app's own start-up.
        AppComponentHolder.get().launchInitializer.work.join();
        // The port given is 0; the address actually used is read back through baseUrl() once
        // start() has run.
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        // The property is cleared first, so nothing later reads the address of a stopped server.
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void theAddEntryPicksPhotosStartsTheUploadAndOpensTheProfile() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ProfileFragment fragment = new ProfileFragment();
        // commitNow attaches the fragment synchronously, so requireView() below already has a view
        // to search.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The empty profile's picture opens the picker (here the app's own: no system picker is installed).
        fragment.requireView().findViewById(R.id.profile_car_image).performClick();
        // Runs the main looper's queued tasks, so the click's activity start is recorded before
        // the shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(30, pick.intent.getIntExtra("gallery_max_selected", 0));

        Uri uri = Uri.parse("content://photos.test/7");
        ArrayList<Uri> picked = new ArrayList<>(List.of(uri));
        // The result is matched to the request by the intent the shadow returned, and the picked
        // list travels under result_selected_images.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result_selected_images", picked));
        shadowOf(Looper.getMainLooper()).idle();

        // The upload is started through the application, so its service intent is read from the
        // application's shadow, not the activity's.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PhotoUploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals(UploadAction.ADD, upload.getSerializableExtra("action"));
        ArrayList<PickedPhoto> photos = upload.getParcelableArrayListExtra("photos");
        assertEquals(uri, photos.get(0).uri);
        // The same picker result opens the profile after queuing the upload, so both intents are
        // recorded together.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra(MainActivity.EXTRA_PROFILE, false));
    }
}
