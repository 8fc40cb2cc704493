/*
 * Runs the plate group search through PhotoSetRepository in the same steps PhotoSetSearchWorker
 * uses. The request goes through AppController.executeRequest, the response through
 * groupsRequest.execute, and the groups, car info, search URL and hidden count are then passed to
 * resultMapper.createSearchResult. Each test seeds the server with photos and groups and then
 * checks which groups survive the mapping and how their fields are cleaned. The cutoff is passed
 * to each search to decide which own-site groups are kept.
 */
package ru.mibevia.numbers.search.core.photoset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.StringReader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.mibevia.numbers.search.core.photo.ApiPlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.StubServer;
import unnamed.ApiPhoto;
import unnamed.AppController;
import unnamed.Dispatcher;
import unnamed.EventSource;
import unnamed.PhotoGroup;

/** The group search of a plate, as PhotoSetSearchWorker runs it through PhotoSetRepository. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSetRepositoryTest {
    private StubServer server;
    private final List<Throwable> reported = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    /**
     * Builds one group record; a null url or date is written as JSON null, and photoIds become the
     * photo_ids array that ties the group to seeded photos.
     */
    private static JsonObject group(int id, String plate, String url, String date, long... photoIds) {
        JsonObject group = new JsonObject();
        group.addProperty("group_id", id);
        group.addProperty("carplate", plate);
        group.addProperty("group_url", url);
        group.addProperty("date", date);
        JsonArray ids = new JsonArray();
        for (long photoId : photoIds) {
            ids.add(photoId);
        }
        group.add("photo_ids", ids);
        return group;
    }

    /**
     * A new repository is made for each call so that each test can set its own cutoff; errors
     * reported while mapping go into the shared reported list.
     */
    private List<PhotoGroup> search(String plate, LocalDate cutoff) {
        PhotoSetRepository repository = new PhotoSetRepository(PhotoSearchRepositoryTest.client(), new Gson(), reported::add, cutoff);
        Dispatcher request = new Dispatcher(1);
        request.first = plate;
        request.second = "search";
        PhotoSetSearchResponse response = (PhotoSetSearchResponse) repository.groupsRequest.execute(
                AppController.executeRequest(repository.api, new PhotoSetSearchMethod(request)));
        PhotoSetSearchResponse.Groups data = response.data;
        EventSource result = repository.resultMapper.createSearchResult(data.groups, data.carInfo,
                new ApiPlateData(plate), data.searchUrl, data.hiddenBullsCount);
        // The first element of the result holds the mapped group list; the cast is unchecked.
        return (List<PhotoGroup>) result.first;
    }

    @Test
    public void plateGroupsComeWithTheirPhotosAndNotOtherPlatesGroups() {
        // Photos 1 and 2 carry the searched plate and photo 3 carries another plate, so only
        // groups that point at photos 1 and 2 should resolve.
        JsonArray photos = new JsonArray();
        for (long id = 1; id <= 3; id++) {
            photos.add(PhotoSearchRepositoryTest.photo(id, id == 3 ? "b456cx99" : "a123bc77"));
        }
        JsonObject sale = group(10, "a123bc77", "https://auto.example/sale/10", "15.03.2024", 1, 2);
        sale.addProperty("region_name", "Москва");
        sale.addProperty("city_name", "Москва");
        sale.addProperty("price", "1500000");
        // A mileage of "0" is sent so that the test can check that it is treated as no value.
        sale.addProperty("mileage", "0");
        JsonArray groups = new JsonArray();
        groups.add(sale);
        groups.add(group(11, "a123bc77", "https://avto-nomer.ru/ru/gallery/11", "01.01.2023", 2));
        // Group 12 belongs to another plate and must not appear, so two groups are expected.
        groups.add(group(12, "b456cx99", "https://auto.example/sale/12", "15.03.2024", 3));
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        root.add("groups", groups);
        server.seed(new StringReader(root.toString()));

        List<PhotoGroup> found = search("a123bc77", null);

        assertEquals(2, found.size());
        PhotoGroup first = found.get(0);
        assertEquals(10L, first.sourceId);
        assertEquals(List.of(1L, 2L), List.of(((ApiPhoto) first.photos.get(0)).id, ((ApiPhoto) first.photos.get(1)).id));
        // A city name equal to the region name comes back null, the price string becomes the
        // Integer 1500000, and a zero mileage becomes null.
        assertEquals("Москва", first.regionName);
        assertNull(first.cityName);
        assertEquals(Integer.valueOf(1500000), first.price);
        assertNull(first.mileage);
        // Group 11 links to another gallery site, so it is kept but its sourceUrl is cleared.
        assertNull(found.get(1).sourceUrl);
        assertEquals(11L, found.get(1).sourceId);
    }

    @Test
    public void ownSiteGroupsAfterTheCutoffAreLeftOut() {
        JsonArray groups = new JsonArray();
        // Groups 1 and 2 are on the own site, with group 1 dated one day after the cutoff and
        // group 2 dated on it; group 3 is on another host and dated after the cutoff.
        groups.add(group(1, "a123bc77", "https://auto.mibevia.ru/sale/1", "16.03.2024"));
        groups.add(group(2, "a123bc77", "https://auto.mibevia.ru/sale/2", "15.03.2024"));
        groups.add(group(3, "a123bc77", "https://auto.example/sale/3", "16.03.2024"));
        JsonObject root = new JsonObject();
        root.add("groups", groups);
        server.seed(new StringReader(root.toString()));

        // Only group 1 is left out, so an own-site group dated on the cutoff day is kept and the
        // cutoff never applies to other hosts.
        List<PhotoGroup> found = search("a123bc77", LocalDate.of(2024, 3, 15));

        assertEquals(List.of(2L, 3L), List.of(found.get(0).sourceId, found.get(1).sourceId));
    }

    @Test
    public void aCityWithoutRegionIsReportedAndDropped() {
        // A group with a city but no region keeps its place in the result; only the city is
        // dropped, and one error is reported for it.
        JsonObject lonely = group(1, "a123bc77", null, null);
        lonely.addProperty("city_name", "Тверь");
        JsonArray groups = new JsonArray();
        groups.add(lonely);
        JsonObject root = new JsonObject();
        root.add("groups", groups);
        server.seed(new StringReader(root.toString()));

        List<PhotoGroup> found = search("a123bc77", null);

        assertNull(found.get(0).cityName);
        assertEquals(1, reported.size());
    }
}
