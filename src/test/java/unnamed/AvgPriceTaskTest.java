/*
 * Runs AvgPriceTask for a plate against a local stub server and checks both the returned
 * AvgPriceResult and what AppHelper holds afterwards in an in-memory Room database. The server has
 * one seeded price. A plate without one yields a result carrying only the server's message, and
 * that result is stored too. The last test writes a fetched result to a Parcel and reads it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import androidx.room.Room;

import com.google.gson.Gson;

import java.io.StringReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;
import stubserver.StubServer;

/** The average price of a plate: asked from the server stand-in and kept in avg_price_cache. */
@RunWith(RobolectricTestRunner.class)
public class AvgPriceTaskTest {
    private StubServer server;
    private MainDatabase db;
    private AppHelper cache;
    private StateHolder3 source;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        // The seeded key a123bc77 is written in Latin letters, yet the Cyrillic plate а123вс77
        // gets this price in the tests.
        server.seed(new StringReader("{\"prices\": {\"a123bc77\": {\"average_price\": 900000, \"car_data\": {\"firm_id\": 1,"
                + " \"model_id\": 2, \"firm_name\": \"Lada\", \"model_name\": \"Vesta\", \"year\": 2019}}}}"));
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase.class).allowMainThreadQueries().build();
        // AppHelper is given the price DAO and a Gson instance. StateHolder3 pairs the shared test
        // client from PhotoSearchRepositoryTest with that cache.
        cache = new AppHelper(db.getPriceDao(), new Gson());
        source = new StateHolder3(PhotoSearchRepositoryTest.client(), cache);
    }

    @After
    public void tearDown() {
        db.close();
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void priceOfThePlateIsFetchedAndCached() throws Exception {
        PlateData plate = new PlateData("а", "123", "вс", "77");

        AvgPriceResult result = (AvgPriceResult) new AvgPriceTask(source, plate).run();
        // Reads back through the cache helper, separately from the task's own result.
        AvgPriceResult cached = cache.getAvgPrice(plate);

        assertEquals(Integer.valueOf(900000), result.getApiAvgPriceInfo().getAveragePrice());
        assertEquals("Vesta", result.getApiAvgPriceInfo().getCarData().getModelName());
        assertEquals(Integer.valueOf(900000), cached.getApiAvgPriceInfo().getAveragePrice());
        assertEquals(plate, cached.getPlateData());
        assertNull(cache.getAvgPrice(new PlateData("а", "124", "вс", "77")));
    }

    @Test
    public void serverMessageMeansNoPriceData() throws Exception {
        // No price is seeded for в456сх99, so the server replies with a message instead.
        PlateData plate = new PlateData("в", "456", "сх", "99");

        AvgPriceResult result = (AvgPriceResult) new AvgPriceTask(source, plate).run();

        assertNull(result.getApiAvgPriceInfo());
        assertEquals("Нет данных о средней цене", result.getMessage());
        // The no-data answer is still cached: a result exists for the plate, with null price info.
        assertNull(cache.getAvgPrice(plate).getApiAvgPriceInfo());
    }

    @Test
    public void resultIsReadBackFromAParcelInItsWriteOrder() throws Exception {
        PlateData plate = new PlateData("а", "123", "вс", "77");
        AvgPriceResult result = (AvgPriceResult) new AvgPriceTask(source, plate).run();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        // Rewinds to the start so reading begins where writing began.
        parcel.setDataPosition(0);

        // The class loader is passed so the parcel can find AvgPriceResult's creator.
        AvgPriceResult back = parcel.readParcelable(AvgPriceResult.class.getClassLoader());

        assertEquals(plate, back.getPlateData());
        assertEquals(Integer.valueOf(900000), back.getApiAvgPriceInfo().getAveragePrice());
        assertEquals(result.getApiAvgPriceInfo().getCarData(), back.getApiAvgPriceInfo().getCarData());
        // A price result has no message, and it stays null after the round trip.
        assertNull(back.getMessage());
        // Returns the parcel to the pool once reading is done.
        parcel.recycle();
    }
}
