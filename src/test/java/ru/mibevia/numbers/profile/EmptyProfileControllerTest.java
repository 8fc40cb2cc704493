package ru.mibevia.numbers.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photos.SelectedPhotos;
import ru.mibevia.number.profile.fragment.ui.ProfileFragment;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.FragmentComponents;
import unnamed.HostActivity;
import unnamed.PhotoSource;
import unnamed.PickedPhoto;
import unnamed.UploadAction;

/** The empty profile's entry: photos picked there go to the upload service and the profile opens. */
@RunWith(RobolectricTestRunner.class)
public class EmptyProfileControllerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void pickedPhotosStartTheUploadAndOpenTheProfile() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ProfileFragment fragment = new ProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentComponents components = (FragmentComponents) fragment.scope;

        ArrayList<PickedPhoto> picked = new ArrayList<>();
        picked.add(new PickedPhoto(Uri.parse("content://media/external/images/media/7"), "image/jpeg"));
        components.profileRouter.photosSelected(new SelectedPhotos(picked, PhotoSource.FROM_UPLOAD));
        shadowOf(Looper.getMainLooper()).idle();

        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PhotoUploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals(UploadAction.ADD, upload.getSerializableExtra("action"));
        assertEquals(picked, upload.getParcelableArrayListExtra("photos"));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra(MainActivity.EXTRA_PROFILE, false));
    }
}
