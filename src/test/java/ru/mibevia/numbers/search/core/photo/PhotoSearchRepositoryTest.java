/*
 * Runs PhotoSearchRepository against a StubServer that each test seeds with photo JSON. setUp
 * starts the server and points the numbers.server property at its baseUrl, and tearDown undoes
 * both. photo() and seed() build what the server serves, and server.requests() lets tests read the
 * query strings that were sent. Errors the repository reports go into the reported list. client()
 * and photo() are public static so that PhotoSetRepositoryTest builds its client and photos the
 * same way.
 */
package ru.mibevia.numbers.search.core.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.PropertyReference0Impl;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.ApiPhoto;
import unnamed.AppController;
import unnamed.AppHelper;
import unnamed.ClientHolder;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.FeedState;
import unnamed.ImageRequest;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ServiceAdapter;

/** Plate search, main feed and photo lookup of PhotoSearchRepository against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchRepositoryTest {
    private StubServer server;
    private PhotoSearchRepository repository;
    /**
     * Errors passed to the repository's reporter callback pile up here, and JUnit makes a new list
     * for each test instance.
     */
    private final List<Throwable> reported = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        // The property is set after start() so that baseUrl() is known, and before the repository
        // is built; tearDown clears it so that later tests in the same JVM don't get a stopped
        // server's address.
        System.setProperty("numbers.server", server.baseUrl());
        repository = new PhotoSearchRepository(client(), new Gson(), new FeedState(), reported::add,
                new PropertyReference0Impl(FeedState.class, "group", "getGroup()Ljava/lang/String;", 0) {
                    // The group property reference always returns null, so the repository is built
                    // with no group value.
                    @Override
                    public Object get() {
                        return null;
                    }
                });
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    public static AppController client() {
        DeviceInfo deviceInfo = new DeviceInfo();
        // A fixed device id keeps the client's setup the same in every test that uses it.
        deviceInfo.deviceId = "device-1";
        return new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(RuntimeEnvironment.getApplication())), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
    }

    /**
     * Each photo has one carplate whose carplate_id is 1000 + id and whose created_at is
     * 1700000000 + id, so a larger id is newer and mapped fields can be predicted: id 52 gives
     * carplateId 1052 and createdAt 1700000052 × 1000.
     */
    public static JsonObject photo(long id, String plate) {
        JsonObject carplate = new JsonObject();
        carplate.addProperty("carplate", plate);
        carplate.addProperty("carplate_id", 1000 + id);
        carplate.addProperty("firm_name", "Lada");
        carplate.addProperty("model_name", "Vesta");
        carplate.addProperty("year", 2019);
        JsonArray carplates = new JsonArray();
        carplates.add(carplate);
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("created_at", 1700000000L + id);
        photo.add("carplates", carplates);
        return photo;
    }

    /**
     * Wraps the array under "photos", the key under which the server looks up its photo records.
     */
    static void seed(StubServer server, JsonArray photos) {
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        server.seed(new StringReader(root.toString()));
    }

    private static List<Long> ids(List<ApiPhoto> photos) {
        List<Long> ids = new ArrayList<>();
        for (ApiPhoto photo : photos) {
            ids.add(photo.id);
        }
        return ids;
    }

    /**
     * Lists ids from from down to downTo, both included; for example range(52, 3) is 52, 51 … 3,
     * which is 50 ids, the size of one page.
     */
    private static List<Long> range(long from, long downTo) {
        List<Long> ids = new ArrayList<>();
        for (long id = from; id >= downTo; id--) {
            ids.add(id);
        }
        return ids;
    }

    @Test
    public void plateSearchReturnsThatPlatesPhotosNewestFirstIn50s() throws Exception {
        JsonArray photos = new JsonArray();
        for (long id = 1; id <= 52; id++) {
            photos.add(photo(id, "a123bc77"));
        }
        // Photo 53 has another plate, so it must not show up in either page even though it is the
        // newest photo.
        photos.add(photo(53, "b456cx99"));
        seed(server, photos);
        ApiPlateData plate = new ApiPlateData(new PlateData("а", "123", "вс", "77"));

        // A null cursor asks for the first page: the 50 newest matching photos, 52 down to 3.
        // Passing 3L, the last id of that page, asks for the photos older than it, which leaves 2
        // and 1.
        List<ApiPhoto> first = repository.search(plate, null);
        List<ApiPhoto> next = repository.search(plate, 3L);

        assertEquals(range(52, 3), ids(first));
        assertEquals(range(2, 1), ids(next));
        ApiPhoto top = first.get(0);
        assertEquals(1700000052000L, top.createdAt);
        assertEquals("Lada", top.carFirm);
        assertEquals(1052, top.carplateId);
        // The carplate string is parsed back into a RussianLicencePlate whose PlateData matches
        // the Cyrillic input.
        assertEquals(new PlateData("а", "123", "вс", "77"), ((RussianLicencePlate) top.carplates.get(0)).plateData());
        // Index 1 is the second request, the paged one; decoding it lets the braces and quotes of
        // tokens_j be compared literally.
        String request = URLDecoder.decode(server.requests().get(1), StandardCharsets.UTF_8);
        assertTrue(request, request.contains("limit=50") && request.contains("id_before=3"));
        // The series is sent in Latin as "abc" even though the plate was built from Cyrillic
        // letters.
        assertTrue(request, request.contains("tokens_j={\"series\":\"abc\",\"number\":\"123\",\"region_code\":\"77\"}"));
    }

    @Test
    public void mainFeedPagesByCursorUntilAPageAddsNothing() throws Exception {
        JsonArray photos = new JsonArray();
        // Plates alternate between two values, but an empty ApiPlateData asks for the main feed,
        // so all 60 photos are served whatever their plate.
        for (long id = 1; id <= 60; id++) {
            photos.add(photo(id, id % 2 == 0 ? "a123bc77" : "b456cx99"));
        }
        seed(server, photos);
        ApiPlateData empty = new ApiPlateData("");

        // Pages run 60–11 and then 10–1 with cursor 11; the call with cursor 1 finds nothing newer
        // than the end, which marks the feed as finished.
        List<ApiPhoto> first = repository.search(empty, null);
        List<ApiPhoto> second = repository.search(empty, 11L);
        repository.search(empty, 1L);
        int requests = server.requests().size();
        // Once a page has added nothing, the same call is answered without a request and gives
        // back the whole feed, 60 down to 1.
        List<ApiPhoto> afterEnd = repository.search(empty, 1L);

        assertEquals(range(60, 11), ids(first));
        assertEquals(range(10, 1), ids(second));
        // The main feed pages with cursor=, unlike the plate search, which uses id_before=.
        assertTrue(server.requests().get(1), server.requests().get(1).contains("cursor=11"));
        assertEquals(range(60, 1), ids(afterEnd));
        assertEquals(requests, server.requests().size());
    }

    @Test
    public void findByIdGivesTheMappedPhotoOrNull() {
        JsonArray photos = new JsonArray();
        photos.add(photo(7, "a123bc77"));
        seed(server, photos);

        // A seeded id gives the mapped photo, and an id with no record gives null rather than an
        // error.
        assertEquals(7L, repository.findById(7).id);
        assertNull(repository.findById(8));
    }

    @Test
    public void recordsWithoutSrcAreDroppedAndForeignOrHostlessGroupLinksCleared() throws Exception {
        JsonArray photos = new JsonArray();
        // Photo 1 has an empty src and is dropped. Photo 2 links to another gallery site and photo
        // 3 has a link with no host; both are kept, but their sourceUrl becomes null. Photo 4's
        // absolute link on another host is kept as it is.
        JsonObject noSrc = photo(1, "a123bc77");
        noSrc.addProperty("src", "");
        photos.add(noSrc);
        JsonObject foreign = photo(2, "a123bc77");
        foreign.addProperty("group_url", "https://avto-nomer.ru/ru/gallery.php?fastsearch=a123bc77");
        photos.add(foreign);
        JsonObject hostless = photo(3, "a123bc77");
        hostless.addProperty("group_url", "group/3");
        photos.add(hostless);
        JsonObject kept = photo(4, "a123bc77");
        kept.addProperty("group_url", "https://auto.example/group/4");
        photos.add(kept);
        seed(server, photos);

        List<ApiPhoto> found = repository.search(new ApiPlateData("a123bc77"), null);

        // Newest first leaves 4, 3, 2; photo 1 is missing because it has no src.
        assertEquals(List.of(4L, 3L, 2L), ids(found));
        assertEquals("https://auto.example/group/4", found.get(0).sourceUrl);
        assertNull(found.get(1).sourceUrl);
        assertNull(found.get(2).sourceUrl);
    }

    @Test
    public void carDetailsNeedASingleValidPlateAndInvalidPlatesAreLeftOut() throws Exception {
        // Photo 1 gets a second valid carplate copied from its first, and photo 2 gets one extra
        // carplate whose string is not a Russian plate.
        JsonObject twoCars = photo(1, "b456cx99");
        JsonObject second = twoCars.getAsJsonArray("carplates").get(0).getAsJsonObject().deepCopy();
        second.addProperty("carplate", "a123bc77");
        twoCars.getAsJsonArray("carplates").add(second);
        JsonObject withForeign = photo(2, "a123bc77");
        JsonObject foreign = new JsonObject();
        foreign.addProperty("carplate", "1234AB-5");
        withForeign.getAsJsonArray("carplates").add(foreign);
        JsonArray photos = new JsonArray();
        photos.add(twoCars);
        photos.add(withForeign);
        seed(server, photos);

        List<ApiPhoto> found = repository.search(new ApiPlateData("a123bc77"), null);

        // Photo 2 comes first because it is newer; its invalid plate is left out, so one carplate
        // remains and its car details survive.
        ApiPhoto withForeignPlate = found.get(0);
        assertEquals(1, withForeignPlate.carplates.size());
        assertEquals("Lada", withForeignPlate.carFirm);
        // Two valid plates leave the car ambiguous, so firm and year are null and carplateId falls
        // back to 0.
        ApiPhoto bothCars = found.get(1);
        assertEquals(2, bothCars.carplates.size());
        assertNull(bothCars.carFirm);
        assertNull(bothCars.year);
        assertEquals(0, bothCars.carplateId);
    }

    @Test
    public void halfTypedPlateIsReportedWithoutARequest() throws Exception {
        // "a12" is a partly typed plate, so the search returns empty, reports exactly one error
        // and never reaches the server.
        List<ApiPhoto> found = repository.search(new ApiPlateData("a12"), null);

        assertTrue(found.isEmpty());
        assertEquals(1, reported.size());
        assertTrue(server.requests().isEmpty());
    }
}
