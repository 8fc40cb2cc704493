/*
 * Opens the photo screen by id against a stub server seeded before each test with four photos,
 * three of one plate and one of another, and checks what it shows and where its actions lead. The
 * screen's background executor is swapped for one that runs tasks in place, so after a main-looper
 * idle the loaded photo, its plate views and the two rows of related photos can be read directly.
 * Helpers open the screen as from a deep link, read the ids a visible row's adapter holds and read
 * a row's title. The tests cover the loaded photo and its rows, retry for an unknown id, the
 * full-screen viewer, report causes sent as feedback, and the spreading apart of a two-plate
 * photo's plates.
 */
package ru.mibevia.numbers.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.app.arch.bg.BgExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.feedback.ui.cause.PhotoReportCausesActivity;
import ru.mibevia.numbers.numberplate.NumberPlateView;
import ru.mibevia.numbers.numberplates.edit.ui.NumberPlateEditActivity;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.Model.Feedback;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.EditSource;
import unnamed.EntryPoint;
import unnamed.FeedbackState;
import unnamed.PhotoClickListener;
import unnamed.PhotoViewerLauncher;
import unnamed.PlateKey;
import unnamed.RecyclerAdapter;

/** The photo screen loads its photo by id from the backend stand-in and shows it with the photos of its plate. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailActivityTest {
    /**
     * A new server per test, so photos seeded or feedback posted in one test do not reach the
     * next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        // The screen's background loads run in place, so each step's results are in when it returns.
        App.appComponent.bgExecutor = new BgExecutor(Runnable::run);
        // Photos 1, 2 and 4 share a plate and photo 3 has another; the rows list a plate's other
        // photos in descending id order.
        store(PhotoSearchRepositoryTest.photo(1, "a123bc77"));
        store(PhotoSearchRepositoryTest.photo(2, "a123bc77"));
        store(PhotoSearchRepositoryTest.photo(3, "b456cx99"));
        store(PhotoSearchRepositoryTest.photo(4, "a123bc77"));
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    // The stand-in adds the seeded photos to those it holds.
    private void store(JsonObject photo) {
        // Wraps one photo in a photos array under a root object, the shape the seed reader takes.
        JsonArray photos = new JsonArray();
        photos.add(photo);
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        server.seed(new StringReader(root.toString()));
    }

    private static PhotoDetailActivity open(long photoId) {
        // Opened as from a deep link, with the id as a long extra; the idle lets the load posted
        // during setup finish before the caller asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putExtra("photoId", photoId).putExtra("from", EntryPoint.DEEP_LINK);
        PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A hidden row yields an empty list rather than its adapter's contents, so an empty result
     * means either no photos or a row that is not shown.
     */
    private static List<Long> shown(PhotoDetailActivity activity, int containerId) {
        FrameLayout container = activity.findViewById(containerId);
        RecyclerView list = container.findViewById(R.id.photos_list);
        List<Long> ids = new ArrayList<>();
        if (container.getVisibility() == View.VISIBLE) {
            ((RecyclerAdapter) list.getAdapter()).holder.photos.forEach(photo -> ids.add(photo.id));
        }
        return ids;
    }

    private static String title(PhotoDetailActivity activity, int containerId) {
        return ((TextView) activity.findViewById(containerId).findViewById(R.id.car_list_title)).getText().toString();
    }

    /**
     * Shared check for a loaded photo: the loading view is gone, the car line and source text are
     * set, and the first plate view holds the photo's plate.
     */
    private static void assertShowsPhoto(PhotoDetailActivity activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        assertEquals("Lada Vesta, 2019 год", ((TextView) activity.findViewById(R.id.photo_date)).getText().toString());
        assertEquals("Источник: фото добавлено пользователем", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        FrameLayout plates = activity.findViewById(R.id.options_container);
        assertEquals(new PlateKey("а", "123", "вс", "77"), ((NumberPlateView) plates.getChildAt(0)).plateData);
    }

    @Test
    public void aStoredPhotoIsShownWithTheOtherPhotosOfItsPlate() {
        PhotoDetailActivity activity = open(1);

        assertShowsPhoto(activity);
        // Same photos: the others of its plate, not photo 3 of another plate.
        assertEquals(List.of(4L, 2L), shown(activity, R.id.right_photo_options_container));
        // With this data the left row lists the same ids as the right one.
        assertEquals(List.of(4L, 2L), shown(activity, R.id.left_photo_options_container));
        // Each row is titled by its source: the same photos, and the related ones by the plate.
        assertEquals("Другие фото с этими номерами", title(activity, R.id.right_photo_options_container));
        assertEquals("Связанные с номером А 123 ВС фото", title(activity, R.id.left_photo_options_container));

        // The plate action opens the plate edit screen for this photo.
        activity.findViewById(R.id.user_name).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NumberPlateEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(EditSource.DETAIL, edit.getSerializableExtra("from"));
        // The edit screen receives this photo's id, 1, inside its photo extra.
        assertEquals(1L, ((FeedbackState) edit.getParcelableExtra("photo")).id);

        // A tapped same photo becomes the shown one, with the others of its plate.
        RecyclerView same = activity.findViewById(R.id.right_photo_options_container).findViewById(R.id.photos_list);
        // Child 0 is photo 4, so after the click the row lists its plate's others, 2 and 1.
        same.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2L, 1L), shown(activity, R.id.right_photo_options_container));
    }

    @Test
    public void anUnknownPhotoShowsRetryAndRetryShowsItOnceStored() {
        // Id 9 is not seeded yet, so the load fails and the loading view stays with its retry
        // button shown.
        PhotoDetailActivity activity = open(9);
        LoadingView loading = activity.findViewById(R.id.loading_view);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, loading.retryButton.getVisibility());

        // Seeding photo 9 before retry lets the same request succeed; its row then holds the
        // plate's other three photos, 4, 2 and 1.
        store(PhotoSearchRepositoryTest.photo(9, "a123bc77"));
        loading.retryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertShowsPhoto(activity);
        assertEquals(List.of(4L, 2L, 1L), shown(activity, R.id.right_photo_options_container));
    }

    @Test
    public void aTapOnThePhotoOpensItFullScreenAndBackReturns() {
        PhotoDetailActivity activity = open(1);
        View photoView = activity.findViewById(R.id.photo_image);
        photoView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The viewer is reached through the click listener set on the photo view, so that the
        // dialog it shows can be checked.
        PhotoViewerLauncher viewer = (PhotoViewerLauncher) ((PhotoClickListener) shadowOf(photoView).getOnClickListener()).binder.viewer;
        // The gallery dialog must be the most recent dialog and must be shown.
        assertTrue(viewer.galleryWidget.dialog == ShadowDialog.getLatestDialog() && viewer.galleryWidget.isShown());
        assertEquals(1L, viewer.photosProvider.get(0).id);
        // The first page carries the photo's image URL as its tag.
        assertEquals(viewer.photosProvider.get(0).imageUrl, viewer.galleryWidget.viewPager.getChildAt(0).getTag());
        assertEquals(new PlateKey("а", "123", "вс", "77"), viewer.numberListWidget.plateViews.get(0).plateData);

        // Back closes only the viewer dialog; the screen itself must not finish.
        viewer.galleryWidget.dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewer.galleryWidget.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theReportButtonOpensThePhotosCausesAndEachChosenCauseIsSentAboutThePhoto() throws Exception {
        PhotoDetailActivity activity = open(1);
        TextView report = activity.findViewById(R.id.close_button);
        assertEquals("Пожаловаться", report.getText().toString());
        report.performClick();
        // The causes screen is built from the intent that the report click started.
        PhotoReportCausesActivity causes = Robolectric.buildActivity(PhotoReportCausesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = causes.findViewById(R.id.causes_list);
        // The list is measured and laid out at 480×800 by hand so that its rows exist as children
        // to read and click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // In this order, positions 4 and 3 below are the last and second-last causes.
        assertEquals(List.of("Предложение", "Вопрос", "Ошибка", "Другое", "Жалоба"), titles);

        // Each chosen cause opens the feedback form, which is sent with an e-mail and a text.
        for (int position : new int[]{4, 3}) {
            list.getChildAt(position).performClick();
            Intent form = shadowOf(causes).getNextStartedActivity();
            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
            ShadowActivity shadow = shadowOf(feedback);
            // The account picker that the form starts for a result is answered with an account
            // name, which supplies the e-mail.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ivan@example.com"));
            feedback.controller.attachmentHandler.textInput.setText("Not my car");
            // The form's menu item is invoked directly; the loop then waits up to 100 × 50 ms, 5
            // seconds, for the form to finish.
            feedback.onOptionsItemSelected(new RoboMenuItem(R.id.action_menu_close));
            for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Each feedback records the chosen cause in its tags field and the photo id 1 as text.
        List<Feedback> sent = server.feedbacks();
        assertEquals(2, sent.size());
        assertEquals("Жалоба", sent.get(0).fields.get("tags"));
        assertEquals("Другое", sent.get(1).fields.get("tags"));
        assertEquals("1", sent.get(0).fields.get("photoId"));
        assertEquals("1", sent.get(1).fields.get("photoId"));
    }

    @Test
    public void morePlatesSpreadsThePlatesOfATwoPlatePhotoApart() {
        JsonObject photo = PhotoSearchRepositoryTest.photo(5, "a123bc77");
        // Photo 5 gets the first plate of another photo's JSON appended, which gives it one extra
        // plate.
        photo.getAsJsonArray("carplates").add(PhotoSearchRepositoryTest.photo(6, "b456cx99").getAsJsonArray("carplates").get(0));
        store(photo);
        PhotoDetailActivity activity = open(5);
        View more = activity.findViewById(R.id.bottom_button_container);
        // With two plates, the more button's text counts one plate beyond the first.
        assertEquals("Ещё 1 номер", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        more.performClick();
        // Advances 500 ms of looper time so that the spread animation can finish before positions
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The second plate, drawn behind the first, now stands below it inside the grown row.
        FrameLayout plates = activity.findViewById(R.id.options_container);
        NumberPlateView second = (NumberPlateView) plates.getChildAt(0);
        assertEquals(new PlateKey("в", "456", "сх", "99"), second.plateData);
        // The translation is at least child 1's height, so the plates no longer overlap, and the
        // row is tall enough to hold the moved plate.
        assertTrue(second.getTranslationY() >= plates.getChildAt(1).getHeight());
        assertTrue(plates.getHeight() >= second.getTranslationY() + second.getHeight());
        // Once used, the more button is hidden but keeps its space, since INVISIBLE still takes
        // part in layout.
        assertEquals(View.INVISIBLE, more.getVisibility());
    }
}
