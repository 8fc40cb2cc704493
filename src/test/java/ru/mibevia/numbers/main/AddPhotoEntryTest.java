/*
 * Runs MainActivity's add-photo navigation entry end to end. A cancelled pick starts nothing. A
 * second pick opens PhotoPickerActivity, and the two returned URIs reach the PhotoUploadService
 * intent. The test starts the service by hand, which opens PhotoUploadActivity for the first
 * photo. It then waits for both uploads, two list rows and a decoded image, and checks the plate
 * text and the photo-set caption. The server is seeded with a plate, and the media-store provider
 * is registered so the content URIs resolve.
 */
package ru.mibevia.numbers.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import com.norlavia.android.multiselectgallery.pickerphoto.ui.PhotoPickerActivity;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.add.ui.PhotoUploadActivityTest;
import ru.mibevia.numbers.app.LauncherActivityTest;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.PickedPhoto;
import unnamed.SearchAdapter;

/**
 * The bottom navigation's add-photo entry: the photos picked in the app's picker are queued for
 * upload and the upload screen shows the first with its recognised plate and the plate's photo set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddPhotoEntryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Lets the app's launch work end before the server and its property are set up.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        PhotoUploadActivityTest.seedPlate(server);
        // The device's media store.
        Robolectric.setupContentProvider(LauncherActivityTest.Images.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    private static Uri image(long id) {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    @Test
    public void twoPickedPhotosAreUploadedAndTheFirstIsShownWithItsPlateAndPhotoSet() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // A cancelled pick opens nothing.
        activity.findViewById(R.id.navigation_add_photo).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // No service and no further activity prove that the cancelled pick started nothing.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadow.getNextStartedActivityForResult());

        // The app's own picker (no system picker is installed), for up to 30 photos.
        activity.findViewById(R.id.navigation_add_photo).performClick();
        pick = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is asked to allow up to 30 photos through the gallery_max_selected extra.
        assertEquals(30, pick.intent.getIntExtra("gallery_max_selected", 0));
        ArrayList<Uri> picked = new ArrayList<>(List.of(image(1), image(2)));
        // The picker's result returns the chosen URIs under result_selected_images.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result_selected_images", picked));
        shadowOf(Looper.getMainLooper()).idle();

        Intent upload = shadowOf(app).getNextStartedService();
        ArrayList<PickedPhoto> queued = upload.getParcelableArrayListExtra("photos");
        // The queued PickedPhoto items keep the picked order, first URI first.
        assertEquals(picked, List.of(queued.get(0).uri, queued.get(1).uri));
        // Robolectric records started services rather than running them. The test therefore builds
        // the service from the recorded intent and calls startCommand itself, with flags 0 and
        // start id 1.
        Robolectric.buildService(PhotoUploadService.class, upload).create().startCommand(0, 1);
        // The service's start of the upload screen is recorded on MainActivity's shadow. Its
        // intent carries the first picked photo.
        Intent screen = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhotoUploadActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(picked.get(0), ((PickedPhoto) screen.getParcelableExtra("photo")).uri);
        PhotoUploadActivity uploadScreen = Robolectric.buildActivity(PhotoUploadActivity.class, screen).setup().get();

        // Waits until the server has received both uploads, then until the adapter holds two rows.
        PhotoUploadActivityTest.waitFor(() -> server.uploads().size() == 2);
        RecyclerView list = uploadScreen.findViewById(R.id.recycler_view);
        PhotoUploadActivityTest.waitFor(() -> ((SearchAdapter) list.getAdapter()).items.rows.size() == 2);
        // Measuring with zero specs and laying out at 1080×1920 creates the row views, so
        // getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The photo is shown through Fresco, which fetches it from the stand-in and decodes it.
        ViewGroup photo = (ViewGroup) list.getChildAt(0);
        PhotoUploadActivityTest.waitFor(() -> ((SimpleDraweeView) photo.getChildAt(0)).getHierarchy().hasImage());
        // The photo row's second child shows the recognised plate text.
        assertEquals("а123вс77", ((TextView) photo.getChildAt(1)).getText().toString());
        // The second row's first child holds the caption of the plate's photo set.
        assertEquals("Lada Vesta 2 фото", ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getText().toString());
    }
}
