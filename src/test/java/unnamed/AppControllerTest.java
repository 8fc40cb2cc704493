/*
 * Builds AppController by hand around a real OkHttp dispatcher and a fresh DeviceInfo with id
 * device-1. It sends photo upload and plate search methods to a local stub server and parses each
 * reply with the same Gson-backed response chain. upload() and search() are the two helpers. The
 * tests combine them to check that an uploaded photo is found only by its own plate, that a
 * malformed plate token comes back as an HTTP error, and where request parameters and the
 * signature go.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.norlavia.android.httpbox.exception.HttpCodeException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ru.mibevia.numbers.photoupload.core.api.PhotoUploadMethod;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploadResponse;
import ru.mibevia.numbers.search.core.photo.PhotoSearchMethod;
import ru.mibevia.numbers.search.core.photo.PhotoSearchResponse;
import stubserver.StubServer;

/** Requests built by AppController and sent by Dispatcher to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppControllerTest {
    private StubServer server;
    private AppController client;

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        // Port 0 picks a free port. baseUrl() gives the address set as numbers.server, which the
        // client's requests reach.
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "device-1";
        Dispatcher dispatcher = new Dispatcher(new OkHttpClient());
        client = new AppController(new RequestTracker(new ClientHolder(dispatcher), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(RuntimeEnvironment.getApplication())), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void uploadedPhotoComesBackForItsPlateOnly() throws Exception {
        long photoId = upload("а123вс77");

        // The tokens split а123вс77 into series авс (its three letters), number 123 and region 77.
        List<Long> found = search(tokens("авс", "123", "77"));
        // One digit off in the number finds nothing.
        List<Long> other = search(tokens("авс", "124", "77"));

        assertEquals(List.of(photoId), found);
        assertTrue(other.isEmpty());
        // The server kept a non-empty file for the upload.
        assertTrue(server.uploads().get(0).bytes.length > 0);
    }

    @Test
    public void badPlateTokenFailsWithHttpCode() {
        try {
            // An empty JSON object has none of the token keys, so the server answers 400, which
            // search() raises as HttpCodeException. fail() throws an AssertionError, which catch
            // (Exception) does not catch, so a search that succeeds still fails the test.
            search("{}");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof HttpCodeException);
            assertEquals(400, ((HttpCodeException) e).code);
        }
    }

    @Test
    public void signingGoesToTheBodyOfPostAndTheQueryOfGet() throws Exception {
        upload("а123вс77");
        search(tokens("авс", "123", "77"));

        // The log is in arrival order: the upload POST first, then the search GET.
        List<String> requests = server.requests();
        String post = requests.get(0);
        String get = requests.get(1);
        assertTrue(post, post.startsWith("POST /v1.1/photo/upload?device_id=device-1"));
        assertFalse(post, post.contains("secret="));
        assertTrue(get, get.startsWith("GET /v1.1/photo/list?"));
        assertTrue(get, get.contains("device_id=device-1") && get.contains("app_id=") && get.contains("secret="));
        // Null fields (carplate, sort_by, ...) are not sent.
        assertFalse(get, get.contains("carplate=") || get.contains("sort_by="));
    }

    private long upload(String plate) throws Exception {
        // Writes a blank 64x48 image as a real JPEG to a temp file, so the upload has a non-empty
        // file to send.
        File image = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
        // first, second and third carry the device id, the file URI and the text "my car" into the
        // upload method.
        PhotoStatsStore params = new PhotoStatsStore();
        params.first = "device-1";
        params.second = image.toURI();
        params.third = "my car";
        PhotoUploadMethod method = new PhotoUploadMethod(params);
        // The app's constructor leaves carPlate null; the server files the photo under this plate.
        java.lang.reflect.Field carPlate = PhotoUploadMethod.class.getField("carPlate");
        carPlate.setAccessible(true);
        carPlate.set(method, plate);
        // The raw HttpResult is parsed by the FileCache2 and FileCache1 chain, using Gson, into
        // the response class given.
        HttpResult result = AppController.execute(client, method);
        PhotoUploadResponse response = (PhotoUploadResponse) new FileCache2(
                new FileCache1(new Gson(), 22, PhotoUploadResponse.class), null).execute(result);
        return response.data.photoId;
    }

    /** A plate search as PhotoSearchRepository makes it. */
    private List<Long> search(String tokens) {
        // frameMap takes the tokens JSON and eventLog takes 50. Ids come back in the order of the
        // response's records, and an empty list means no match.
        NpsSurveyManager searchRequest = new NpsSurveyManager();
        searchRequest.frameMap = tokens;
        searchRequest.eventLog = 50;
        PhotoSearchMethod method = new PhotoSearchMethod(searchRequest);
        HttpResult result = AppController.execute(client, method);
        PhotoSearchResponse response = (PhotoSearchResponse) new FileCache2(
                new FileCache1(new Gson(), 22, PhotoSearchResponse.class), null).execute(result);
        List<Long> ids = new ArrayList<>();
        for (PhotoSearchResponse.Photo photo : response.data.records) {
            ids.add(photo.id);
        }
        return ids;
    }

    /** tokens_j as PhotoSearchRepository builds it. */
    private static String tokens(String series, String number, String region) throws Exception {
        // For example, tokens("авс", "123", "77") gives an object with series авс, number 123 and
        // region_code 77.
        return new JSONObject().put("series", series).put("number", number).put("region_code", region).toString();
    }
}
