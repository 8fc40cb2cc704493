/*
 * Checks the profile section against a StubServer seeded with photos. seed stores photos under
 * this device's id, except photo 2, which is given another owner. Each test shows the section in a
 * HostActivity or in MainActivity and waits for the list with a polling helper. The tests cover
 * the photo list, uploads that failed or were retried, the edit and viewer screens, and paging.
 * Robolectric only records the activities and services the app starts. The tests therefore build
 * the edit screen and PhotoUploadService themselves from the recorded intents, and hand results
 * back with receiveResult.
 */
package ru.mibevia.number.profile.fragment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.LongStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.app.LauncherActivityTest;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.numberplates.edit.ui.NumberPlateEditActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.EditSource;
import unnamed.FeedbackState;
import unnamed.HostActivity;
import unnamed.LocalDao;
import unnamed.PhotoUnderUploadingEntity;
import unnamed.UploadAction;
import unnamed.UploadState;

/** The profile section lists the device's photos from the server and the uploads in progress. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Waits for the app's launch work to finish, so the section loads after the start-up has
        // completed.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        // Requests go to this server's base URL; one test replaces the server and sets the
        // property again.
        System.setProperty("numbers.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    /**
     * Each photo comes from PhotoSearchRepositoryTest.photo. Its plate is written with Cyrillic
     * letters, while the assertions expect Latin ones such as "a123bc77". Photo 2 always belongs
     * to "someone-else", so it must never show in this device's list.
     */
    private void seed(String deviceId, long... ids) {
        JsonArray photos = new JsonArray();
        for (long id : ids) {
            JsonObject photo = PhotoSearchRepositoryTest.photo(id, "а12" + id + "вс77");
            photo.addProperty("device_id", id == 2 ? "someone-else" : deviceId);
            photos.add(photo);
        }
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        server.seed(new StringReader(root.toString()));
    }

    /**
     * commitNow attaches the fragment at once, so its views exist when show returns.
     */
    private static HostActivity show() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        return activity;
    }

    /**
     * Polls every 10 ms for up to 5 s, idling the main looper each round. It doesn't fail when
     * time runs out: the caller's next assertion reports the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads only the children that are laid out. A row without the given view id is skipped, so
     * the same list gives plate texts for photo rows and status texts for upload rows.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Opens the photo's edit screen, answers "Удалить" and hands the screen's answer to the main screen. */
    private static void removeOnItsEditScreen(MainActivity main, View edit) throws InterruptedException {
        edit.performClick();
        // The edit screen is started for a result, and the recorded intent is used to build that
        // screen by hand.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        NumberPlateEditActivity editor = Robolectric.buildActivity(NumberPlateEditActivity.class, started.intent).setup().get();
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit_plates, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(editor::isFinishing);
        // Passing the editor's result code and intent back to the main screen is how the removal
        // reaches the profile list.
        shadowOf(main).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void listsTheDevicesPhotosAndAnUploadInProgressWithItsRetryAndDelete() throws Exception {
        // Seeds photos 1, 2 and 3; photo 2 has another owner, so 3 rows are expected: the failed
        // upload and photos 3 and 1.
        seed(AppComponentHolder.get().getDeviceInfo().getDeviceId(), 1, 2, 3);
        server.photo(1).views = 4;
        server.photo(3).views = 1;
        LocalDao localDao = AppComponentHolder.get().getMainDatabase().getLocalDao();
        // A queued upload in the local database with state UPLOAD_FAIL, which shows as the first
        // row with its retry and delete buttons.
        localDao.insert(new PhotoUnderUploadingEntity("content://photo/9", null, "image/jpeg", UploadState.UPLOAD_FAIL, null));

        HostActivity activity = show();
        View root = activity.findViewById(android.R.id.content);
        RecyclerView list = root.findViewById(R.id.list);
        await(() -> list.getChildCount() == 3);

        // Photos are listed with id 3 before id 1, and photo 2 is absent.
        assertEquals(List.of("a123bc77", "a121bc77"), texts(list, R.id.profile_photo_plate));
        assertEquals(List.of("Не загрузилось"), texts(list, R.id.profile_upload_status));
        assertEquals(View.GONE, root.findViewById(R.id.empty_profile_container).getVisibility());

        // A photo's plates are edited on the plate-edit screen.
        list.getChildAt(1).findViewById(R.id.profile_photo_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NumberPlateEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3L, ((FeedbackState) edit.getParcelableExtra("photo")).id);
        assertEquals(EditSource.PROFILE, edit.getSerializableExtra("from"));

        // The header shows the level and the views count; a tap opens the level dialog.
        TextView views = root.findViewById(R.id.profile_views_count);
        await(() -> views.getVisibility() == View.VISIBLE);
        // 4 views on photo 1 plus 1 on photo 3 gives "5"; photo 2's views are not counted.
        assertEquals("5", views.getText().toString());
        root.findViewById(R.id.profile_gamification_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The level dialog is found by its fragment tag once the main looper has run the
        // transaction.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("gamification_info"));

        // Retry and delete go to the upload service with the queued photo.
        Application app = RuntimeEnvironment.getApplication();
        list.getChildAt(0).findViewById(R.id.profile_upload_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry tap starts PhotoUploadService with action RETRY, and the delete tap starts it
        // with DELETE and the queued photo's uri.
        Intent retry = shadowOf(app).getNextStartedService();
        assertEquals(PhotoUploadService.class.getName(), retry.getComponent().getClassName());
        assertEquals(UploadAction.RETRY, retry.getSerializableExtra("action"));
        list.getChildAt(0).findViewById(R.id.profile_upload_delete).performClick();
        Intent delete = shadowOf(app).getNextStartedService();
        assertEquals(UploadAction.DELETE, delete.getSerializableExtra("action"));
        assertEquals(Uri.parse("content://photo/9"), ((unnamed.PickedPhoto) delete.getParcelableExtra("photo")).uri);
    }

    @Test
    public void fromTheMainScreenATappedPhotoOpensFullScreenAndARemovedOneLeavesTheList() throws Exception {
        // Fresco is initialized only once per process, so the check avoids a second call.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        // Only photos 1 and 3 belong to this device, so the list settles at 2 rows.
        seed(AppComponentHolder.get().getDeviceInfo().getDeviceId(), 1, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile section is reached by its fragment tag after the navigation tap.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("section_PROFILE").requireView().findViewById(R.id.list);
        await(() -> list.getChildCount() == 2);

        // The second photo opens in the full-screen viewer, second of the list's two.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewGroup page = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2 из 2", ((Toolbar) page.getChildAt(1)).getTitle().toString());
        viewer.dismiss();

        // The first photo is removed on its edit screen, whose answer reaches the profile.
        removeOnItsEditScreen(main, list.getChildAt(0).findViewById(R.id.profile_photo_edit));
        await(() -> list.getChildCount() == 1);

        assertEquals(List.of("a121bc77"), texts(list, R.id.profile_photo_plate));
    }

    @Test
    public void aPhotoAddedThroughTheProfileLeavesTheUploadsOnceUploadedAndJoinsThePhotos() throws Exception {
        // Registers the images provider under the MediaStore authority, so the picked content URIs
        // resolve.
        Robolectric.setupContentProvider(LauncherActivityTest.Images.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View profile = main.getSupportFragmentManager().findFragmentByTag("section_PROFILE").requireView();
        RecyclerView list = profile.findViewById(R.id.list);
        // With nothing seeded, the empty container must show before the add button is tapped.
        await(() -> profile.findViewById(R.id.empty_profile_container).getVisibility() == View.VISIBLE);

        // Two photos are picked while the server is down: both fail.
        profile.findViewById(R.id.profile_car_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2")));
        // The picker's result is handed back with two image URIs under the
        // "result_selected_images" extra.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_selected_images", picked));
        shadowOf(Looper.getMainLooper()).idle();
        // The server is stopped before the service runs, so both uploads fail.
        server.stop();
        // Runs the upload service from the intent the app started; Robolectric doesn't run started
        // services on its own.
        Robolectric.buildService(PhotoUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> texts(list, R.id.profile_upload_status).equals(List.of("Не загрузилось", "Не загрузилось")));
        assertEquals(List.of("Не загрузилось", "Не загрузилось"), texts(list, R.id.profile_upload_status));
        // Failed uploads count toward the level.
        TextView count = profile.findViewById(R.id.profile_photos_count);
        TextView progress = profile.findViewById(R.id.profile_level_progress);
        // Two failed uploads give count "2" and progress "2 / 3".
        await(() -> count.getText().toString().equals("2"));
        assertEquals("2 / 3", progress.getText().toString());

        // Once the server is back, the retried photo leaves the uploads and shows among the photos.
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        // Retries row 0, and the service is run again with the new intent.
        list.getChildAt(0).findViewById(R.id.profile_upload_retry).performClick();
        Robolectric.buildService(PhotoUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> texts(list, R.id.profile_photo_plate).size() == 1);

        // One photo reached the server: it shows among the photos, and the other upload stays
        // failed.
        assertEquals(1, server.photos().size());
        assertEquals(1, texts(list, R.id.profile_photo_plate).size());
        assertEquals(List.of("Не загрузилось"), texts(list, R.id.profile_upload_status));

        // Without the failed upload the uploaded photo counts once; once removed on its edit screen, none.
        list.findViewById(R.id.profile_upload_delete).performClick();
        Robolectric.buildService(PhotoUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Deleting the failed upload lowers the count to "1" and the progress to "1 / 3".
        await(() -> count.getText().toString().equals("1"));
        assertEquals("1 / 3", progress.getText().toString());
        removeOnItsEditScreen(main, list.findViewById(R.id.profile_photo_edit));
        View empty = profile.findViewById(R.id.empty_profile_container);
        // After the last photo is removed, the empty container shows again and the count drops to
        // "0".
        await(() -> empty.getVisibility() == View.VISIBLE && count.getText().toString().equals("0"));
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void aPhotoAddedAfterTheScreenCameBackFromTheBackgroundJoinsThePhotos() throws Exception {
        Robolectric.setupContentProvider(LauncherActivityTest.Images.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View profile = main.getSupportFragmentManager().findFragmentByTag("section_PROFILE").requireView();
        RecyclerView list = profile.findViewById(R.id.list);
        await(() -> profile.findViewById(R.id.empty_profile_container).getVisibility() == View.VISIBLE);

        // The user leaves the app and comes back, then adds a photo through the profile.
        controller.pause().stop().restart().start().resume();
        profile.findViewById(R.id.profile_car_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_selected_images", picked));
        shadowOf(Looper.getMainLooper()).idle();
        // Only one image is picked, so exactly one photo is expected both on the server and in the
        // list.
        Robolectric.buildService(PhotoUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> texts(list, R.id.profile_photo_plate).size() == 1);

        assertEquals(1, server.photos().size());
        assertEquals(1, texts(list, R.id.profile_photo_plate).size());
    }

    @Test
    public void theNextPageFollowsTheLoadedPhotosOnceTheListEnds() throws Exception {
        // 51 photos of this device: a full first page and one more.
        seed(AppComponentHolder.get().getDeviceInfo().getDeviceId(), LongStream.rangeClosed(1, 52).toArray());
        RecyclerView list = show().findViewById(R.id.list);
        // The first page has 50 items, so paging hasn't gone past it yet.
        await(() -> list.getAdapter().getItemCount() == 50);
        // A photo asking to be brought on screen (as a focused child does) leaves the grid where it is.
        View first = list.getChildAt(0);
        // The rectangle is twice the list's height. The offset must stay 0, so the list ignores
        // such requests.
        first.requestRectangleOnScreen(new Rect(0, 0, first.getWidth(), list.getHeight() * 2), true);
        assertEquals(0, list.computeVerticalScrollOffset());

        // Scrolling to the last loaded item, index 49, triggers the next page.
        list.scrollToPosition(49);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Item 50 must have the same view type as item 0, so the 51st entry is a photo row like
        // the first one.
        await(() -> adapter.getItemCount() == 51 && adapter.getItemViewType(50) == adapter.getItemViewType(0));

        assertEquals(51, adapter.getItemCount());
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(50));
    }

    @Test
    public void withNoPhotosTheEmptyProfileShows() throws Exception {
        View root = show().findViewById(android.R.id.content);
        View empty = root.findViewById(R.id.empty_profile_container);
        // Nothing is seeded and no upload is queued, so only the empty container is expected.
        await(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
