/*
 * Checks that PhotoSetController loads the photo sets for a photo from a local StubServer and
 * hands them to photoSet, which records the ids in shown. The server is seeded with four photos:
 * three share the plate a123bc77 and one has b456cx99. Each test builds a controller over the
 * shared repository and a BgInteractor whose executor runs work inline. It then drains the main
 * looper and reads the last recorded id list. The lifecycle starts RESUMED so a subscription loads
 * at once, and aSetPhotoLoadsOnResume lowers it first to check that loading waits for resume.
 */
package ru.mibevia.numbers.detail.photos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlavia.android.archy.interact.BgInteractor;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.PropertyReference0Impl;

import lib.app.arch.bg.BgExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.numbers.core.detail.photos.PhotoSetSource;
import app.numbers.core.detail.photos.source.RelatedPhotosSource;
import app.numbers.core.detail.photos.source.SamePhotosSource;
import app.numbers.core.detail.photos.subscription.RelatedPhotosLoader;
import app.numbers.core.detail.photos.subscription.SamePhotosLoader;
import app.numbers.core.edit.state.PlateDataSource;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.detail.photos.interact.RelatedPhotosInteractor;
import ru.mibevia.numbers.detail.photos.interact.SamePhotosInteractor;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.StubServer;
import unnamed.FeedState;
import unnamed.PhotoItem;
import unnamed.PlateMapper;

/** Same-plate and related photos of a photo, loaded from the server stand-in into the shown set. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSetControllerTest {
    private StubServer server;
    private PhotoSearchRepository repository;
    private BgInteractor interactor;
    private LifecycleOwner owner;
    private LifecycleRegistry lifecycle;
    /**
     * Each showPhotos call appends one list of ids in the set's iteration order, so tests compare
     * the last entry. The expected orders, such as 4, 2, 1, are the order the set yields.
     */
    private final List<List<Long>> shown = new ArrayList<>();
    /**
     * reset does nothing, so only showPhotos leaves a trace. A test that expects no load therefore
     * sees shown stay empty.
     */
    private final PhotoSetSource photoSet = new PhotoSetSource() {
        @Override
        public void reset() {
        }

        @Override
        public void showPhotos(Set<PhotoItem> photos, PhotoItem photo) {
            List<Long> ids = new ArrayList<>();
            for (PhotoItem item : photos) {
                ids.add(item.id);
            }
            shown.add(ids);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port. baseUrl carries that port into the
        // numbers.server property before the repository is built.
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        JsonArray photos = new JsonArray();
        // Ids 1, 2 and 4 share a plate and 3 does not, which fixes every expectation below. The
        // same-plate set of 1 is 4, 2, 1; the same-plate set of 3 is only 3; the related photos of
        // 2 are 4 and 1.
        photos.add(PhotoSearchRepositoryTest.photo(1, "a123bc77"));
        photos.add(PhotoSearchRepositoryTest.photo(2, "a123bc77"));
        photos.add(PhotoSearchRepositoryTest.photo(3, "b456cx99"));
        photos.add(PhotoSearchRepositoryTest.photo(4, "a123bc77"));
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        server.seed(new StringReader(root.toString()));
        // Besides the HTTP client and Gson, the repository gets a fresh FeedState, an error
        // handler that prints stack traces, and a group property whose get returns null.
        repository = new PhotoSearchRepository(PhotoSearchRepositoryTest.client(), new Gson(), new FeedState(), Throwable::printStackTrace,
                new PropertyReference0Impl(FeedState.class, "group", "getGroup()Ljava/lang/String;", 0) {
                    @Override
                    public Object get() {
                        return null;
                    }
                });
        // Held by the test: the registry keeps only a weak reference to its owner.
        owner = () -> lifecycle;
        // The owner lambda reads the lifecycle field only when it is called, so it sees the
        // registry assigned here even though the lambda was created first.
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // An executor built on Runnable::run runs background work on the calling thread. After
        // that, only main-looper posts are left, and idle() drains them.
        interactor = new BgInteractor(new BgExecutor(Runnable::run), lifecycle);
    }

    @After
    public void tearDown() {
        // Clearing the property and stopping the server keep one test's port from reaching the
        // next test.
        System.clearProperty("numbers.server");
        server.stop();
    }

    /**
     * Loads the photo by id through the repository, and so through the server. PlateMapper maps
     * that single result to a PhotoItem, and the first mapped item is returned.
     */
    private PhotoItem stored(long id) throws Exception {
        return PlateMapper.map(List.of(repository.findById(id))).iterator().next();
    }

    /**
     * Casts every number plate to RussianLicencePlate. A plate of any other type would throw
     * ClassCastException here.
     */
    private static List<PlateData> plates(PhotoItem photo) {
        List<PlateData> plates = new ArrayList<>();
        for (Object plate : photo.numberPlates) {
            plates.add(((RussianLicencePlate) plate).plateData());
        }
        return plates;
    }

    /**
     * The loader and the interactor share one SamePhotosSource, read back from the loader. The
     * interactor factory receives the photo's plate data, not the photo, so the query is by plate.
     */
    private PhotoSetController sameController() {
        SamePhotosLoader loader = new SamePhotosLoader(repository, new SamePhotosSource());
        SamePhotosSource source = loader.source;
        return new PhotoSetController(lifecycle, photoSet,
                photo -> new SamePhotosInteractor(interactor, source, loader, plates(photo)), new PlateDataSource());
    }

    @Test
    public void samePhotosAreThoseOfThePhotosPlate() throws Exception {
        sameController().subscribe(stored(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(4L, 2L, 1L), shown.get(shown.size() - 1));
    }

    @Test
    public void aPreviousPhotosLateResultIsNotShown() throws Exception {
        PhotoSetController controller = sameController();
        controller.subscribe(stored(1));
        controller.subscribe(stored(3));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(3L), shown.get(shown.size() - 1));
        for (List<Long> ids : shown) {
            assertEquals(List.of(3L), ids);
        }
    }

    @Test
    public void aSetPhotoLoadsOnResume() throws Exception {
        // At STARTED, setPhoto records nothing even after the looper drains. Raising the lifecycle
        // to RESUMED below starts the load.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        PhotoSetController controller = sameController();
        controller.setPhoto(stored(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), shown);

        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(4L, 2L, 1L), shown.get(shown.size() - 1));
    }

    @Test
    public void relatedPhotosAreTheOthersSharingAPlate() throws Exception {
        // The related-photos interactor is given the photo itself. For photo 2 the result is 4 and
        // 1: the photo itself is left out, and photo 3 is excluded because its plate differs.
        RelatedPhotosLoader loader = new RelatedPhotosLoader(repository, new RelatedPhotosSource());
        PhotoSetController controller = new PhotoSetController(lifecycle, photoSet,
                photo -> new RelatedPhotosInteractor(interactor, loader.source, loader, photo), new PlateDataSource());

        controller.subscribe(stored(2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(4L, 1L), shown.get(shown.size() - 1));
    }
}
