/*
 * Loads one photo by id through LoadingBinder, with a StubServer as the backend, and checks what
 * the LoadingView shows. Each test points the app's client at the server through a system
 * property, builds the repository and binder, and then opens a photo id. Opening sets photoId,
 * wires a retry listener, subscribes the load, resumes the lifecycle and drains the main looper. A
 * found photo reaches loadedHandler and hides the view. An unknown id or an unreachable server
 * shows the message and the retry button instead, and a retry after seeding loads the photo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlavia.android.archy.widget.loading.LoadingView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.PropertyReference0Impl;

import lib.app.arch.bg.BgExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.StubServer;

/** The detail screen's load of a photo by id from the server stand-in, with retry after a failure. */
@RunWith(RobolectricTestRunner.class)
public class LoadingBinderTest {
    private StubServer server;
    private LoadingView loadingView;
    private LoadingBinder binder;
    private LifecycleRegistry lifecycle;
    private final List<ApiPhoto> loaded = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the server bind to a free port, whose URL baseUrl then reports.
        server = new StubServer(0);
        server.start();
        // The app's client reads numbers.server, so it must be set before the repository makes its
        // requests.
        System.setProperty("numbers.server", server.baseUrl());
        // Photos 5 and 6 are stored, so id 9 is unknown until a test seeds it.
        seed(PhotoSearchRepositoryTest.photo(5, "a123bc77"), PhotoSearchRepositoryTest.photo(6, "b456cx99"));
        // Failures are printed rather than collected, and the group property always returns null.
        PhotoSearchRepository repository = new PhotoSearchRepository(PhotoSearchRepositoryTest.client(), new Gson(), new FeedState(), Throwable::printStackTrace,
                new PropertyReference0Impl(FeedState.class, "group", "getGroup()Ljava/lang/String;", 0) {
                    @Override
                    public Object get() {
                        return null;
                    }
                });
        // The lifecycle starts CREATED and is moved to RESUMED only in open, as an activity starts
        // its load before it resumes.
        lifecycle = new LifecycleRegistry((LifecycleOwner) () -> null);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        loadingView = new LoadingView(RuntimeEnvironment.getApplication());
        // BgExecutor(Runnable::run) runs background work inline on the calling thread, so each
        // request has finished once the main looper is drained.
        binder = new LoadingBinder(loadingView, new MessageSender(24, repository), new BgExecutor(Runnable::run), new ImageCacheHelper(lifecycle));
        // loaded records every photo the binder delivers, in order.
        binder.loadedHandler = (event, photo) -> loaded.add(photo);
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    /**
     * The server expects the photos inside an object under a photos array.
     */
    private void seed(JsonObject... photos) {
        JsonArray array = new JsonArray();
        for (JsonObject photo : photos) {
            array.add(photo);
        }
        JsonObject root = new JsonObject();
        root.add("photos", array);
        server.seed(new StringReader(root.toString()));
    }

    // as PhotoDetailActivity starts the load of its photoId in onCreate, before it resumes
    private void open(long photoId) {
        binder.photoId = photoId;
        loadingView.setRetryClickListener(new RetryClickListener(photoId, binder));
        // Subscribing the request created for photoId starts the load.
        binder.requests.subscribe(binder.loader.create(photoId));
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Draining the main looper delivers any results posted to it before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoredPhotoIsLoadedAndTheOverlayHidden() {
        open(5);

        assertEquals(1, loaded.size());
        assertEquals(5L, loaded.get(0).id);
        // The stored Latin plate a123bc77 comes back as the Cyrillic parts а, 123, вс, 77.
        assertEquals(new PlateData("а", "123", "вс", "77"), ((RussianLicencePlate) loaded.get(0).carplates.get(0)).plateData());
        assertEquals(View.GONE, loadingView.getVisibility());
    }

    @Test
    public void anUnknownPhotoShowsRetryAndRetryLoadsItOnceStored() {
        open(9);

        assertTrue(loaded.isEmpty());
        assertEquals(View.VISIBLE, loadingView.getVisibility());
        assertEquals(View.VISIBLE, loadingView.messageView.getVisibility());
        assertEquals(View.VISIBLE, loadingView.retryButton.getVisibility());

        // Seeding only after the failure shows that the retry makes a new request instead of
        // reusing the earlier failure.
        seed(PhotoSearchRepositoryTest.photo(9, "a123bc77"));
        loadingView.retryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9L, loaded.get(0).id);
        assertEquals(View.GONE, loadingView.getVisibility());
    }

    @Test
    public void aFailedRequestShowsRetry() {
        // With the server stopped, the request fails, and the same retry controls as for an
        // unknown id are shown.
        server.stop();
        open(5);

        assertTrue(loaded.isEmpty());
        assertEquals(View.VISIBLE, loadingView.messageView.getVisibility());
        assertEquals(View.VISIBLE, loadingView.retryButton.getVisibility());
    }
}
