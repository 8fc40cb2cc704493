/*
 * Drives the photo upload screen against a fresh StubServer for each test. setUp waits for the
 * App's launch work, starts and seeds the server, publishes its URL in numbers.server and writes a
 * small JPEG that becomes the PickedPhoto. A test queues that photo to PhotoUploadService through
 * the intent DeviceInfo builds, then opens PhotoUploadActivity for the same photo. Results arrive
 * on background threads, so checks go through waitFor, which keeps idling the main looper.
 * tearDown clears the property and stops the server, so no test reaches another's server.
 */
package ru.mibevia.numbers.add.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.Model;
import stubserver.StubServer;
import unnamed.ActionPanelView;
import unnamed.AppComponentHolder;
import unnamed.DeviceInfo;
import unnamed.PhotoGroup;
import unnamed.PhotoSource;
import unnamed.PickedPhoto;
import unnamed.ScreenType;
import unnamed.SearchAdapter;
import unnamed.SearchResult;
import unnamed.UploadedPhotoModel;

/**
 * The upload screen of a picked photo: the picker queues the photo to the upload service, the screen
 * follows the upload to the backend stand-in and then shows the photo's plates and their photo sets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUploadActivityTest {
    /**
     * The Application Robolectric created for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private PickedPhoto photo;

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        // A new server per test keeps seeded photos, recorded requests and uploads from carrying
        // over between tests.
        server = new StubServer(0);
        startServer();
        seedPlate(server);
        // A real JPEG file gives the upload a decodable image. A new BufferedImage is zero-filled,
        // so this is a 64x48 black picture.
        File image = File.createTempFile("picked", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
        photo = new PickedPhoto(Uri.fromFile(image), "image/jpeg");
    }

    /** Two photos of a123bc77 in one photo set, and the recogniser finding that plate on an upload. */
    public static void seedPlate(StubServer server) throws Exception {
        // Group 10 refers to photos 1 and 2 by id, and both are seeded with the same plate as the
        // group's carplate.
        JsonArray photos = new JsonArray();
        photos.add(PhotoSearchRepositoryTest.photo(1, "a123bc77"));
        photos.add(PhotoSearchRepositoryTest.photo(2, "a123bc77"));
        JsonObject group = new JsonObject();
        group.addProperty("group_id", 10);
        group.addProperty("carplate", "a123bc77");
        group.addProperty("description", "Lada Vesta");
        JsonArray ids = new JsonArray();
        ids.add(1);
        ids.add(2);
        group.add("photo_ids", ids);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        root.add("groups", groups);
        server.seed(new StringReader(root.toString()));
        // The stand-in's recogniser finds this plate on the uploaded photo.
        server.recognize("a123bc77");
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    private void startServer() throws Exception {
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
    }

    /**
     * The PhotoUploadService is started with startId 1. The controller is returned so a later
     * retry intent can be delivered to the same service instance with a higher startId.
     */
    private ServiceController<PhotoUploadService> queuePhoto() {
        // As the picker does: the photo is queued to the upload service, then its screen opens.
        ArrayList<PickedPhoto> photos = new ArrayList<>();
        photos.add(photo);
        return Robolectric.buildService(PhotoUploadService.class, DeviceInfo.createUploadIntent(app, photos)).create().startCommand(0, 1);
    }

    /**
     * The screen gets the same PickedPhoto the service is uploading, which lets it follow that
     * upload.
     */
    private PhotoUploadActivity openScreen() {
        Intent intent = new Intent(app, PhotoUploadActivity.class).putExtra("photo", photo)
                .putExtra("photo_source", PhotoSource.FROM_UPLOAD).putExtra("opened_from", ScreenType.GALLERY);
        return Robolectric.buildActivity(PhotoUploadActivity.class, intent).setup().get();
    }

    /**
     * Checks the condition before each sleep, so an already-true condition returns at once.
     * Otherwise it tries up to 200 times 50 ms, about 10 s, idling the main looper after each
     * sleep so posted results reach the views. The final assertTrue fails if the condition never
     * held.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void thePickedPhotoIsUploadedAndItsPlatesPhotoSetsAreShown() throws Exception {
        queuePhoto();
        PhotoUploadActivity activity = openScreen();
        ActionPanelView panel = activity.findViewById(R.id.action_panel);
        // The upload is still running when the screen opens, so its progress shows.
        assertEquals(View.VISIBLE, panel.progress.getVisibility());

        SearchAdapter list = (SearchAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        // Two rows are expected: the uploaded photo, then the plate's photo group.
        waitFor(() -> list.items.rows.size() == 2);
        // Index 2 comes after the two seeded photos, so this is the uploaded photo, and it must
        // carry the graph's device id.
        Model.Photo uploaded = server.photos().get(2);
        assertEquals(AppComponentHolder.get().getDeviceInfo().getDeviceId(), uploaded.deviceId);
        assertEquals("Фото успешно добавлено!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, panel.getVisibility());
        // The uploaded photo with its plate, then the plate's photo set.
        UploadedPhotoModel model = (UploadedPhotoModel) list.items.rows.get(0);
        assertEquals(new PlateData("а", "123", "вс", "77"), model.carplates.get(0));
        PhotoGroup set = (PhotoGroup) list.items.rows.get(1);
        assertEquals(2, set.photos.size());
        // The photo group came from the server's group/list request.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("group/list")));

        // The footer's feedback opens the feedback screen (the stand-in gives the sets no search url).
        activity.findViewById(R.id.feedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());

        // Removing the uploaded photo takes it off the server, under the progress dialog, and
        // answers result 1341.
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        // A RecyclerView has no child views until it is measured and laid out. Without these two
        // calls getChildAt(0) returns null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        ViewGroup row = (ViewGroup) recycler.getChildAt(0);
        // The row's last child is clicked as its remove control.
        row.getChildAt(row.getChildCount() - 1).performClick();
        // The progress dialog is already showing right after the click, while the delete request
        // is still under way.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        waitFor(activity::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The test expects this result code; the screen finishes once the removal is done.
        assertEquals(1341, shadowOf(activity).getResultCode());
        // Only the two seeded photos remain once the uploaded one is removed.
        assertEquals(2, server.photos().size());
    }

    @Test
    public void aFailedUploadShowsItsErrorAndIsRetriedFromTheScreen() throws Exception {
        // With the server stopped, the queued upload cannot reach it and fails.
        server.stop();
        ServiceController<PhotoUploadService> service = queuePhoto();
        PhotoUploadActivity activity = openScreen();
        ActionPanelView panel = activity.findViewById(R.id.action_panel);
        waitFor(() -> panel.message.getVisibility() == View.VISIBLE);
        assertEquals("Произошла неизвестная ошибка", panel.message.getText().toString());

        // startServer publishes the base URL again, so the retry finds the restarted server even
        // if its address changed.
        startServer();
        panel.retry.performClick();
        // The retry click only starts the service. Robolectric records that intent, and the test
        // delivers it with startId 2 to the service from the first attempt.
        Intent retry = shadowOf(app).getNextStartedService();
        service.withIntent(retry).startCommand(0, 2);
        waitFor(() -> panel.getVisibility() == View.GONE);
        // Exactly one upload is recorded: the failed attempt never reached the server.
        assertEquals(1, server.uploads().size());
        // The plate's photo sets that follow the upload are in before the test ends, so no late
        // result lays this screen out during the next test's start.
        SearchAdapter list = (SearchAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        waitFor(() -> list.items.rows.size() == 2);
    }

    @Test
    public void theGraphsOwnPhotoSetLoaderFindsThePlatesPhotoSets() throws Exception {
        // A one-element array lets the callbacks, which can capture only effectively final locals,
        // hand back either the result or the error.
        Object[] outcome = new Object[1];
        AppComponentHolder.get().photoSets().loader().load(new PlateData("а", "123", "вс", "77"), result -> {
            outcome[0] = result;
            return Unit.INSTANCE;
        }, error -> {
            outcome[0] = error;
            return Unit.INSTANCE;
        });
        waitFor(() -> outcome[0] != null);
        // The cast assumes the success callback ran; an error object here ends the test with a
        // ClassCastException.
        PhotoGroup set = (PhotoGroup) ((SearchResult) outcome[0]).photoGroups.get(0);
        assertEquals(2, set.photos.size());
    }
}
