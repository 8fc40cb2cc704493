/*
 * Runs the search screen from LauncherActivity against one StubServer shared by the whole class.
 * The server holds four photos, ids 1–2 on a123bc77 and 3–4 on b456cx99, and one search survey.
 * Each test starts the program again. The tests cover the tabs panel a tap on the plate input
 * opens, the search by photo through picker or camera, crop and upload, and the history with
 * new-photo counts and favourites. They also cover the survey that opens on the third searched
 * plate. Because the server outlives single tests, upload counts are taken before acting and
 * compared as differences.
 */
package ru.mibevia.numbers.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlavia.android.camera.ui.CameraActivity;
import com.norlavia.android.crop.ui.CropActivity;
import com.norlavia.android.survey.ui.nps.NpsActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.app.LauncherActivity;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.StubServer;
import unnamed.ApiPhoto;
import unnamed.AppComponentHolder;
import unnamed.CropResult;
import unnamed.OutputPhotoUri;

/**
 * The search tabs from the program's start: the panel over the results, the search by photo, the
 * history with its favourites, and the search survey.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTabsTest {
    private static StubServer server;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        JsonArray photos = new JsonArray();
        for (long id = 1; id <= 4; id++) {
            photos.add(PhotoSearchRepositoryTest.photo(id, id <= 2 ? "a123bc77" : "b456cx99"));
        }
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        server.seed(new StringReader(root.toString()));
        // A second seed adds the survey that the program's start fetches.
        server.seed(new StringReader("{\"surveys\":[{\"slug\":\"drom_nomerogram_search\",\"type\":\"q\",\"title\":\"Rate the search\"}]}"));
        server.start();
        // Read by the request path, so set before Robolectric creates the App (its start fetches the surveys).
        System.setProperty("numbers.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Before
    public void startTheProgram() throws Exception {
        // Waits for the launch work before each test's start, so the program's start does not
        // overlap it.
        AppComponentHolder.get().launchInitializer.work.join();
        start();
    }

    /** The launcher opens the main screen on the search section. */
    private void start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The launcher's started intent opens MainActivity; each call to start() replaces
        // activity.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private SearchFragment section() {
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (each instanceof SearchFragment) {
                return (SearchFragment) each;
            }
        }
        return null;
    }

    private void type(String plate) {
        EditableRegistrationNumberView input = activity.findViewById(R.id.editable_plate);
        for (char c : plate.toCharArray()) {
            input.inputSymbol(c);
        }
    }

    private String typed() {
        EditableRegistrationNumberView input = activity.findViewById(R.id.editable_plate);
        return new String(input.getRegistrationNumberMask().cells).replace("\0", "");
    }

    private View panel() {
        return activity.findViewById(R.id.pager_tabs_container);
    }

    private void layOut() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // The decor view is laid out at 480×1600, so the panel's tabs, buttons and history rows
        // have sizes and children.
        root.layout(0, 0, 480, 1600);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean showsOnly(String plate) {
        ArrayList<ApiPhoto> items = section().component.getListController().items;
        // True only when the list is non-empty and every photo's first plate, in its plate-data
        // string form, equals the given plate.
        return !items.isEmpty() && items.stream()
                .allMatch(photo -> ((RussianLicencePlate) photo.carplates.get(0)).plateData().plateData().equals(plate));
    }

    @Test
    public void aTapOnThePlateOpensTheTabsPanelOverTheResultsAndBackOrACompletePlateClosesIt() throws Exception {
        assertEquals(View.GONE, panel().getVisibility());
        activity.findViewById(R.id.editable_plate).performClick();
        // A tap on the plate input shows the panel with its two tabs.
        assertEquals(View.VISIBLE, panel().getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("По номеру", tabs.getTabAt(0).getText().toString());
        assertEquals("По фото", tabs.getTabAt(1).getText().toString());

        // Back closes the panel instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, panel().getVisibility());
        assertFalse(activity.isFinishing());

        // A plate being typed opens it; once complete it is searched and the panel closes.
        type("а123");
        assertEquals(View.VISIBLE, panel().getVisibility());
        type("вс77");
        // The eighth symbol completes the plate, which closes the panel and searches it.
        assertEquals(View.GONE, panel().getVisibility());
        await(() -> showsOnly("а123вс77"));
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndThePlateRecognisedOnItIsSearched() throws Exception {
        // Sets the plate the server reports for the upload.
        server.recognize("b456cx99");
        int uploads = server.uploads().size();
        activity.findViewById(R.id.editable_plate).performClick();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        layOut();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.photo).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        // The picked file goes back as the picker's result, which opens the crop screen.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop screen opens over the picked photo and answers with its crop.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked), crop.getParcelableExtra("extra_source_image_uri"));
        // The real CropActivity is built from the crop intent, so its own result code and intent
        // can be fed back.
        CropActivity cropScreen = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        CropImageView image = cropScreen.findViewById(R.id.image_fit);
        // Waits until the crop view has loaded the image.
        await(() -> image.getWholeImageRect() != null);
        // A click on crop_rotate ends the crop screen with its result, as isFinishing confirms.
        cropScreen.findViewById(R.id.crop_rotate).performClick();
        assertTrue(cropScreen.isFinishing());
        shadow.receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        // The upload has happened and the recognised Latin plate has filled the input in its
        // Cyrillic form.
        await(() -> server.uploads().size() == uploads + 1 && "в456сх99".equals(typed()));
        assertEquals(View.GONE, panel().getVisibility());
        await(() -> showsOnly("в456сх99"));
    }

    @Test
    public void aShotWaitsForTheCameraPermissionAndAPhotoWithNoPlateIsSaidSo() throws Exception {
        // With null, the server reports no plate on the upload.
        server.recognize(null);
        int uploads = server.uploads().size();
        activity.findViewById(R.id.editable_plate).performClick();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        layOut();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.camera).performClick();
        // The system asks first; the camera waits for the answer. The user allows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission is granted before the result is delivered, so a check after the answer
        // sees it allowed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera intent names the file it expects the shot in; the test writes the JPEG there
        // itself and then answers RESULT_OK with no data.
        File shot = ((OutputPhotoUri) camera.getParcelableExtra("output_photo_file_uri")).file;
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(shot), crop.getParcelableExtra("extra_source_image_uri"));
        // The crop is answered directly, with the shot as both URIs of the CropResult.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("result_cropped_image",
                new CropResult(Uri.fromFile(shot), Uri.fromFile(shot))));

        TextView message = activity.findViewById(R.id.empty_message);
        await(() -> "На фото не найден номер".equals(message.getText().toString()));
        assertEquals(uploads + 1, server.uploads().size());
        // With no plate found, the input stays empty.
        assertEquals("", typed());
    }

    @Test
    public void theHistoryShowsTheSearchedPlatesNewestFirstAChosenOneIsSearchedAgainAndAFavouriteIsKept() throws Exception {
        type("а123вс77");
        await(() -> AppComponentHolder.get().getHistoryRepository().getHistoryTimeRecordsCount() == 1);
        // Search times are kept to the second.
        Thread.sleep(1100);
        // Clearing the input before the second plate makes it a separate search with its own
        // history record.
        activity.findViewById(R.id.search_input_clear).performClick();
        type("к777кк99");
        await(() -> AppComponentHolder.get().getHistoryRepository().getHistoryTimeRecordsCount() == 2);
        // A photo of the first plate arrives; the next start's launch work counts it as new.
        JsonObject arrived = PhotoSearchRepositoryTest.photo(90, "a123bc77");
        // created_at is set to now in seconds, so the photo is newer than the first search.
        arrived.addProperty("created_at", System.currentTimeMillis() / 1000);
        server.seed(new StringReader("{\"photos\":[" + arrived + "]}"));
        // fetchNewPhotos is called directly here, so the new-photo count is ready before the
        // history is shown.
        AppComponentHolder.get().launchInitializer.fetchNewPhotos();

        activity.findViewById(R.id.editable_plate).performClick();
        layOut();
        RecyclerView history = activity.findViewById(R.id.history_list);
        // Each round lays the window out again, so the history list binds its rows as their data
        // arrives.
        await(() -> {
            layOut();
            return history.getChildCount() == 2;
        });
        ViewGroup newest = (ViewGroup) history.getChildAt(0);
        ViewGroup older = (ViewGroup) history.getChildAt(1);
        // The newest search comes first, its plate shown in capitals with spaces between the
        // groups.
        assertEquals("К 777 КК 99", ((TextView) newest.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.new_photos).getVisibility());
        assertEquals("А 123 ВС 77", ((TextView) older.findViewById(R.id.title)).getText().toString());
        // The older plate counts the one arrived photo as +1; the newer plate has none, so its
        // badge is hidden.
        assertEquals("+1", ((TextView) older.findViewById(R.id.new_photos)).getText().toString());

        // Marked as a favourite, it is kept in favorite_time.
        older.findViewById(R.id.action_bookmark).performClick();
        await(() -> {
            layOut();
            // The row must still be in second place, and its bookmark fill must have turned to
            // 0xFFFFC107.
            return history.getChildCount() == 2 && bookmarkColor(history.getChildAt(1)) == 0xFFFFC107;
        });
        assertNotNull(AppComponentHolder.get().getMainDatabase().getFavoriteDao().getFavorite("а123вс77"));

        // Tapping the row searches the plate again and closes the panel.
        history.getChildAt(1).performClick();
        assertEquals("а123вс77", typed());
        assertEquals(View.GONE, panel().getVisibility());
        await(() -> showsOnly("а123вс77"));

        // After a restart the history still shows the favourite.
        activity.finish();
        start();
        activity.findViewById(R.id.editable_plate).performClick();
        layOut();
        RecyclerView restarted = activity.findViewById(R.id.history_list);
        await(() -> {
            layOut();
            return restarted.getChildCount() == 2;
        });
        for (int i = 0; i < 2; i++) {
            View row = restarted.getChildAt(i);
            boolean favourite = "А 123 ВС 77".equals(((TextView) row.findViewById(R.id.title)).getText().toString());
            // Only the favourite row has the bookmark colour 0xFFFFC107.
            assertEquals(favourite, bookmarkColor(row) == 0xFFFFC107);
        }
    }

    private static int bookmarkColor(View row) {
        // Reads the fill colour of the GradientDrawable shown by the bookmark image.
        return ((GradientDrawable) ((ImageView) row.findViewById(R.id.action_bookmark)).getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void theSearchSurveyOpensOnceEnoughPlatesAreSearched() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Drains every intent started so far, so the checks below see only what the searches
        // start.
        while (shadow.getNextStartedActivity() != null) {
            // Whatever the start opened.
        }
        type("а123вс77");
        activity.findViewById(R.id.search_input_clear).performClick();
        type("в456сх99");
        // Two searched plates do not yet open the survey.
        assertNull(shadow.getNextStartedActivity());

        activity.findViewById(R.id.search_input_clear).performClick();
        type("к777кк99");
        // The third searched plate opens the survey, carrying the slug seeded in startServer.
        Intent survey = shadow.getNextStartedActivity();
        assertEquals(NpsActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("drom_nomerogram_search", survey.getStringExtra("extra_slug_key"));
        // The searches' history writes end within this test.
        await(() -> AppComponentHolder.get().getHistoryRepository().getHistoryTimeRecordsCount() == 3);
    }
}
