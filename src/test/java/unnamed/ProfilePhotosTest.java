/*
 * Checks profile data against a StubServer and an in-memory Room database whose queries run on the
 * calling thread. The server is seeded with three photos, two from device-1 and one from device-2.
 * One test pages the device's photos through PhotoSearchRepository. Two more watch
 * ProviderHolder's photo count, and the PlateStorageHolder level it feeds, as upload rows are
 * inserted, idling the main looper until the count settles. The last test sums view counts after a
 * series of findById calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.search.core.photo.PhotoMapper;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.StubServer;

/** The profile's data against the server stand-in: the device's own photos and their views. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotosTest {
    private StubServer server;
    private MainDatabase db;
    private AppController client;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        // setQueryExecutor(Runnable::run) runs Room's background queries inline, so count updates
        // are ready to deliver when the test idles the main looper.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).build();
        // One client serves every test; its callbacks field is cast to DeviceInfo to build the
        // DispatcherSet.
        client = PhotoSearchRepositoryTest.client();
        JsonArray photos = new JsonArray();
        photos.add(photo(1, "device-1"));
        photos.add(photo(2, "device-2"));
        photos.add(photo(3, "device-1"));
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        server.seed(new StringReader(root.toString()));
    }

    @After
    public void tearDown() {
        db.close();
        System.clearProperty("numbers.server");
        server.stop();
    }

    private static JsonObject photo(long id, String deviceId) {
        // The carplate is built from the id, so id 2 gives а122вс77; device_id records which
        // device the photo came from.
        JsonObject photo = PhotoSearchRepositoryTest.photo(id, "а12" + id + "вс77");
        photo.addProperty("device_id", deviceId);
        return photo;
    }

    @Test
    public void profileListsOnlyThisDevicesPhotosAndKeepsTheirCount() {
        LocalDao localDao = db.getLocalDao();
        PhotoSearchRepository repository = new PhotoSearchRepository(new DispatcherSet((DeviceInfo) client.callbacks),
                client, new Gson(), new PhotoMapper(), localDao);

        List<Long> ids = new ArrayList<>();
        // loadPhotos(0) asks for the first page; the test expects only device-1's photos, newest
        // id first.
        for (Object photo : repository.loadPhotos(0)) {
            ids.add(((ApiPhoto) photo).id);
        }

        assertEquals(List.of(3L, 1L), ids);
        // After loading, the DAO reports 2, the number of device-1 photos, with no upload queued
        // yet.
        assertEquals(2, localDao.getUploadingFilesAndRecordsCount());
    }

    @Test
    public void levelCountsTheDevicesPhotosAndItsUploads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocalDao localDao = db.getLocalDao();
        new PhotoSearchRepository(new DispatcherSet((DeviceInfo) client.callbacks), client, new Gson(), new PhotoMapper(), localDao)
                .loadPhotos(0);
        ProviderHolder photosCount = new ProviderHolder(context, localDao, context.getSharedPreferences("profile", 0));
        PlateStorageHolder levels = new PlateStorageHolder(new ValueHolder(photosCount), null);
        // Idling the main looper delivers the pending count updates before the level is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Two photos give the first level name; one queued upload raises the count to 3, and the
        // level moves to the next name.
        assertEquals("Начинающий", levels.findFirstMatching().getName());

        localDao.insert(new PhotoUnderUploadingEntity("content://photo/9", null, "", UploadState.IN_QUEUE, null));
        awaitCount(photosCount, 3);

        assertEquals("Фанат", levels.findFirstMatching().getName());
    }

    /**
     * Polls every 10 ms for up to 5 seconds, idling the main looper each time so posted updates
     * land; on timeout it returns quietly and leaves the caller's assertion to fail.
     */
    private static void awaitCount(ProviderHolder photosCount, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (photosCount.getPhotosCount() != count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void photosCountFollowsTheUploadQueue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocalDao localDao = db.getLocalDao();
        ProviderHolder photosCount = new ProviderHolder(context, localDao, context.getSharedPreferences("profile", 0));
        List<Object> heard = new ArrayList<>();
        ((Set) photosCount.name).add((Function1<Object, Unit>) count -> {
            heard.add(count);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        localDao.insert(new PhotoUnderUploadingEntity("content://photo/9", null, "", UploadState.IN_QUEUE, null));
        awaitCount(photosCount, 1);

        assertEquals(1, photosCount.getPhotosCount());
        // The last value heard must be 1, the single queued upload.
        assertEquals(1, heard.get(heard.size() - 1));
    }

    @Test
    public void viewsCountSumsTheViewsOfThisDevicesPhotos() {
        ru.mibevia.numbers.search.core.photo.PhotoSearchRepository search = new ru.mibevia.numbers.search.core.photo.PhotoSearchRepository(
                client, new Gson(), new FeedState(), e -> { }, null);
        // findById runs twice for photo 1 and once each for photos 3 and 2; the loader is expected
        // to return 3, the views of device-1's photos 1 and 3 only.
        search.findById(1);
        search.findById(1);
        search.findById(3);
        search.findById(2);

        Object count = new PhotosViewsCountLoader(new HolderAdapter(client)).handle(null);

        assertEquals(3, count);
    }
}
