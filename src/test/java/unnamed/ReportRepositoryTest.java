package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.vin.nativescreen.model.Report;
import ru.mibevia.numbers.vin.nativescreen.model.ReportsNetworkModel;
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;
import stubserver.StubServer;

/** The user's VIN reports read through ReportRepository from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportRepositoryTest {
    private StubServer server;
    private ReportRepository repository;
    private LoadingHolder store;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "dev-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(RuntimeEnvironment.getApplication())), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        store = new LoadingHolder(new Gson(),
                RuntimeEnvironment.getApplication().getSharedPreferences("reports", Context.MODE_PRIVATE),
                new TypeToken<List<Report>>() {}.getType(), new Page(1, false));
        repository = new ReportRepository(client, new DispatcherSet(deviceInfo), new ProviderHolder(() -> "ring-1"),
                new FileCache2(new FileCache1(new Gson(), 22, ReportsNetworkModel.class), null), store);
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void listPagesTwentyAtATimeAndHoldsOnlyTheUsersReports() {
        StringBuilder reports = new StringBuilder();
        for (int i = 1; i <= 21; i++) {
            // Odd reports are bought on another device with this user's ring, even ones on this device.
            reports.append(report("VIN" + i, i % 2 == 1 ? "ring-1" : "", i % 2 == 1 ? "dev-9" : "dev-1")).append(',');
        }
        reports.append(report("FOREIGN", "ring-2", "dev-2"));
        server.seed(new StringReader("{\"reports\":[" + reports + "]}"));

        List first = repository.getReports2(true);
        ArrayList second = repository.fetchReports(2);

        assertEquals(20, first.size());
        assertFalse(store.loadPage().isLast());
        assertEquals(1, second.size());
        Report report = (Report) first.get(0);
        assertEquals("VIN1", report.getVin());
        assertEquals("Lada Vesta, 2019", report.getTitle());
        assertEquals("https://reports.example/VIN1/", report.getReportUrl());
        String request = server.requests().get(0);
        assertTrue(request, request.contains("page=1") && request.contains("limit=20") && request.contains("photoWidth=480"));
    }

    @Test
    public void fewerThanTwentyIsTheLastPageAndIsServedFromTheStore() {
        server.seed(new StringReader("{\"reports\":[" + report("VIN1", "ring-1", "dev-9") + ","
                + report("VIN2", "", "dev-1") + "]}"));

        List fetched = repository.getReports2(true);
        int requests = server.requests().size();
        List cached = repository.getReports2(false);

        assertEquals(2, fetched.size());
        assertTrue(store.loadPage().isLast());
        assertEquals(fetched, cached);
        assertEquals(requests, server.requests().size());
    }

    private static String report(String vin, String ring, String deviceId) {
        return "{\"ring\":\"" + ring + "\",\"device_id\":\"" + deviceId + "\",\"title\":\"Lada Vesta\",\"year\":\"2019\","
                + "\"vin\":\"" + vin + "\",\"status\":1,\"createdAt\":1700000000,\"bullId\":1,"
                + "\"photoUrl\":\"https://photos.example/" + vin + ".jpg\",\"reportUrl\":\"https://reports.example/" + vin + "/\","
                + "\"carplate\":null}";
    }
}
