/*
 * Runs PhotoSetSearchWorker against a StubServer and an in-memory Room database, then checks what
 * its run() returns. The server is seeded with four photos, two groups and car info for one plate.
 * setUp seeds the server and puts its address in the numbers.server system property. search()
 * wires the repositories, DAOs and cache around one plate and runs the worker once, and the tests
 * read the result's groups, its car summary and the history_preview table. tearDown clears the
 * property and stops the server, so each test gets its own server and database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.util.LruCache;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.PropertyReference0Impl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;
import stubserver.StubServer;

/** A plate search of the search screen: the plate's groups and car info from the stand-in, and its history preview. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSetSearchWorkerTest {
    private StubServer server;
    private MainDatabase db;
    /**
     * The default plate, in Cyrillic parts; the test expects a search for it to find group 10,
     * which is seeded under the latin carplate a123bc77.
     */
    private final PlateData plate = new PlateData("а", "123", "вс", "77");

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        // baseUrl() is read only after start(); tearDown clears the same property.
        System.setProperty("numbers.server", server.baseUrl());
        JsonArray photos = new JsonArray();
        // Photos 1, 2 and 4 carry the searched carplate and photo 3 another one; photo 4 lands in
        // no group, which the correction test relies on.
        for (long id = 1; id <= 4; id++) {
            photos.add(PhotoSearchRepositoryTest.photo(id, id == 3 ? "b456cx99" : "a123bc77"));
        }
        JsonArray groups = new JsonArray();
        // Group 10 holds photos 1 and 2 for the searched plate and group 11 holds photo 3 for the
        // other plate, so a plain search should return group 10 only.
        groups.add(group(10, "a123bc77", 1, 2));
        groups.add(group(11, "b456cx99", 3));
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        root.add("groups", groups);
        // Car info keyed by carplate, only for the searched plate; the first test expects firm,
        // model and year to form the title Lada Vesta, 2019, and engine_power 106 to form the
        // details line.
        root.add("carInfo", JsonParser.parseString("{\"a123bc77\": {\"tech_info\": {\"firm\": \"Lada\", \"model\": \"Vesta\","
                + " \"year\": 2019, \"engine_power\": 106, \"engine_volume\": 0, \"color\": \" \"}, \"registration_periods\": [],"
                + " \"relevant_to\": null}}"));
        server.seed(new StringReader(root.toString()));
        // allowMainThreadQueries lets the worker's DAO calls and preview()'s raw query run on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        System.clearProperty("numbers.server");
        server.stop();
    }

    /**
     * Builds one group in the JSON shape seeded into the server: group_id, carplate and the ids of
     * its photos in the given order; no ids gives an empty photo_ids array.
     */
    private static JsonObject group(int id, String carplate, long... photoIds) {
        JsonObject group = new JsonObject();
        group.addProperty("group_id", id);
        group.addProperty("carplate", carplate);
        JsonArray ids = new JsonArray();
        for (long photoId : photoIds) {
            ids.add(photoId);
        }
        group.add("photo_ids", ids);
        return group;
    }

    private SearchResult search() throws Exception {
        return search(plate);
    }

    /**
     * Builds a fresh worker on each call, with no-op error callbacks and an anonymous
     * PropertyReference0Impl whose get() returns null, then runs it synchronously on the test
     * thread.
     */
    private SearchResult search(PlateData plate) throws Exception {
        AppController client = PhotoSearchRepositoryTest.client();
        PhotoSearchRepository photos = new PhotoSearchRepository(client, new Gson(), new FeedState(), e -> { },
                new PropertyReference0Impl(FeedState.class, "group", "getGroup()Ljava/lang/String;", 0) {
                    @Override
                    public Object get() {
                        return null;
                    }
                });
        PhotoSetRepository groups = new PhotoSetRepository(client, new Gson(), e -> { }, null);
        AppHelper resources = new AppHelper(RuntimeEnvironment.getApplication().getResources(), new SimpleDateFormat("dd.MM.yyyy"));
        // The same db DAOs are passed in, so PlateEntity rows a test inserts beforehand reach the
        // worker; the LruCache of 10 and the false flag stay fixed.
        return (SearchResult) new PhotoSetSearchWorker(plate, photos, groups, db.getHistoryDao(), db.getSearchDao(),
                db.getPhotoDao(), new PlateCache(new LruCache(10)), new MultiModeDelegate(0, resources), false,
                SearchSource2.SEARCH).run();
    }

    /**
     * Collects a group's photo ids in order, so assertions can compare them with List.of(...).
     */
    private static List<Long> ids(PhotoGroup record) {
        List<Long> ids = new ArrayList<>();
        for (Object photo : record.photos) {
            ids.add(((ApiPhoto) photo).id);
        }
        return ids;
    }

    /**
     * Reads the preview_url stored for the default plate; the test fails when no row was written,
     * since moveToFirst() is false on an empty cursor.
     */
    private String preview() {
        try (Cursor cursor = db.query("SELECT preview_url FROM history_preview WHERE plate_data = ?", new Object[]{plate.plateData()})) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    @Test
    public void plateSearchGivesItsGroupsAndCarInfoAndRecordsThePreview() throws Exception {
        SearchResult result = search();

        // Only group 10 matches the plate; its photos 1 and 2 come back in order, and the preview
        // recorded is the first photo's thumbnail.
        assertEquals(1, result.photoGroups.size());
        PhotoGroup record = (PhotoGroup) result.photoGroups.get(0);
        assertEquals(10L, record.sourceId);
        assertEquals(List.of(1L, 2L), ids(record));
        assertEquals("Lada Vesta, 2019", result.carSummary.title);
        assertEquals("106 л.с.", result.carSummary.details);
        assertEquals(((ApiPhoto) record.photos.get(0)).thumbnailUrl, preview());
    }

    @Test
    public void correctedPlatesMoveThePhotosOutOfAndIntoTheResult() throws Exception {
        // Photo 2 was corrected away from this plate, photo 4 (in no group) was corrected to it.
        db.getPhotoDao().insert(new PlateEntity(2, plate.plateData(), "в001вв77", 1L, 1002));
        // A PlateEntity takes the photo id, the plate it is corrected from, the plate it is
        // corrected to, then two values kept fixed here.
        db.getPhotoDao().insert(new PlateEntity(4, "в002вв77", plate.plateData(), 1L, 1004));

        SearchResult result = search();

        // Two groups come back: the first holds only the corrected-in photo 4, the second only
        // photo 1, now that photo 2 has moved out.
        assertEquals(2, result.photoGroups.size());
        assertEquals(List.of(4L), ids((PhotoGroup) result.photoGroups.get(0)));
        assertEquals(List.of(1L), ids((PhotoGroup) result.photoGroups.get(1)));
    }

    @Test
    public void aHalfTypedPlateIsNotSearched() throws Exception {
        try {
            // The part 12 with a blank series and region is half typed; the worker must throw
            // IllegalArgumentException before sending anything, so the server logs no request.
            search(new PlateData("а", "12", "", ""));
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(server.requests().isEmpty());
        }
    }
}
