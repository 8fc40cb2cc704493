/*
 * Sends plate corrections and a photo removal through a hand-built AppController to a local stub
 * server. The server is seeded with photo 5 from device-1, holding plate а123вс77 under id 9, and
 * photo 6 from device-2, holding о001оо99 under id 10. The appeal test runs AppealSendTask once
 * and checks three places it updates: the appeals the server received, the report rows in an
 * in-memory Room database, and the shown photo object plus an LruCache of plate results. The
 * removal test checks that only the device's own photo can be deleted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.util.LruCache;

import androidx.room.Room;

import com.google.gson.Gson;
import com.norlavia.android.httpbox.exception.HttpCodeException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.photo.remove.api.PhotoRemoveMethod;
import stubserver.Model;
import stubserver.StubServer;

/** Plate corrections (appeals) and photo removal against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppealSendTaskTest {
    private StubServer server;
    private AppController client;
    private DeviceInfo deviceInfo;
    private MainDatabase db;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        server.seed(new StringReader("{\"photos\":["
                + "{\"id\":5,\"device_id\":\"device-1\",\"carplates\":[{\"carplate\":\"а123вс77\",\"carplate_id\":9}]},"
                + "{\"id\":6,\"device_id\":\"device-2\",\"carplates\":[{\"carplate\":\"о001оо99\",\"carplate_id\":10}]}]}"));
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "device-1";
        client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(RuntimeEnvironment.getApplication())), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        // Main-thread queries are allowed because the task and the asserts query the DAO on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Closes the database first, then undoes the server setup.
        db.close();
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void correctedAndAddedPlatesReachTheServerAndTheReportTable() throws Exception {
        // As ComponentProvider2 builds the appeal services.
        MultiRoleHolder services = new MultiRoleHolder(client, new DispatcherSet(deviceInfo),
                new FileCache2(new FileCache1(new Gson(), 22, CarplateAppealResponse.class), null));
        // The PlateData parts join in order into the plate text, so old is а123вс77 and corrected
        // is в456ор99, as the asserts below read.
        PlateData old = new PlateData("а", "123", "вс", "77");
        PlateData corrected = new PlateData("в", "456", "ор", "99");
        PlateData added = new PlateData("к", "777", "мм", "150");
        // The shown photo holds plate id 9 with the old plate. The task must rewrite this list in
        // place.
        Photo2 shown = new Photo2(5L, "", "i", "i", "t", 640, 480,
                new ArrayList<>(Collections.singletonList(new RussianLicencePlate(9, old))), 0, null, null, null, null, "p", 1L);
        // Caches results for both the old and the corrected plate. After the run, both keys must
        // be gone.
        LruCache cache = new LruCache(10);
        cache.put(old, "photos of the old plate");
        cache.put(corrected, "photos of the new plate");
        // The store gets the DAO, two list providers (one holding the shown photo, one empty), and
        // a PlateCache over the LruCache.
        ComponentHolder4 store = new ComponentHolder4(new DatabaseProvider(db.getPhotoDao()),
                new PlateListProvider[]{() -> Collections.singletonList(shown), Collections::emptyList}, new PlateCache(cache));
        // Two entries: a correction of plate 9 from old to corrected, and an added plate with id
        // -1 and no previous plate.
        ArrayList entries = new ArrayList(Arrays.asList(new PlateRecord(5L, 9, corrected, old), new PlateRecord(5L, -1, added, null)));

        new AppealSendTask(services, entries, store).run();

        List<Model.Appeal> appeals = server.appeals();
        // One appeal per entry, in entry order. The first names plate id 9, and the added plate
        // has no carplate id.
        assertEquals(2, appeals.size());
        assertEquals(5L, appeals.get(0).photoId);
        assertEquals(Integer.valueOf(9), appeals.get(0).carplateId);
        assertEquals("в456ор99", appeals.get(0).newCarplate);
        assertEquals("device-1", appeals.get(0).deviceId);
        assertNull(appeals.get(1).carplateId);
        assertEquals("к777мм150", appeals.get(1).newCarplate);

        // Row order is not fixed, so the rows are told apart by numberPlateId, 9 versus -1.
        List<PlateEntity> reports = db.getPhotoDao().getReports(5L);
        assertEquals(2, reports.size());
        PlateEntity changed = reports.get(0).numberPlateId == 9 ? reports.get(0) : reports.get(1);
        PlateEntity fresh = reports.get(0).numberPlateId == 9 ? reports.get(1) : reports.get(0);
        assertEquals("а123вс77", changed.oldNumberPlate);
        assertEquals("в456ор99", changed.numberPlate);
        assertEquals(-1, fresh.numberPlateId);
        assertEquals("к777мм150", fresh.numberPlate);
        assertNull(fresh.oldNumberPlate);

        // The shown photo carries the corrected plate under its id and the added one under the new id.
        assertEquals(Arrays.asList(new RussianLicencePlate(9, corrected), new RussianLicencePlate(-1, added)), shown.carplates);
        assertEquals(9, ((RussianLicencePlate) shown.carplates.get(0)).id());
        assertEquals(-1, ((RussianLicencePlate) shown.carplates.get(1)).id());
        assertNull(cache.get(old));
        assertNull(cache.get(corrected));
    }

    @Test
    public void removingAPhotoWorksOnlyForItsOwnDevice() {
        // DromResponse parses the removal reply. An error code surfaces from execute() as
        // HttpCodeException.
        FileCache2 response = new FileCache2(new FileCache1(new Gson(), 22, DromResponse.class), null);

        // Photo 5 belongs to device-1, the client's device, so the server removes it.
        response.execute(AppController.execute(client, new PhotoRemoveMethod(deviceInfo.deviceId, "5")));
        assertNull(server.photo(5L));

        try {
            // Photo 6 belongs to device-2, so the server answers 403 and keeps the photo. fail()
            // throws an AssertionError, which the catch below does not take.
            response.execute(AppController.execute(client, new PhotoRemoveMethod(deviceInfo.deviceId, "6")));
            fail();
        } catch (Exception e) {
            assertEquals(403, ((HttpCodeException) e).code);
        }
        assertNotNull(server.photo(6L));
    }
}
