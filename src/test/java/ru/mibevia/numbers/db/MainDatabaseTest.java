/*
 * Exercises the app's Room database in memory, with a fresh instance per test, through its DAOs.
 * These cover the upload queue, favourites and history, the profile photo cache and the per-photo
 * plate reports. Main-thread queries are allowed, so every DAO call runs inline and each assert
 * reads what was just written. The database is closed after each test, which discards its
 * contents.
 */
package ru.mibevia.numbers.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.db.profile.NumberPlate;
import ru.mibevia.numbers.db.upload.Photo;
import unnamed.CacheDao;
import unnamed.Favorite;
import unnamed.FavoriteDao;
import unnamed.HistoryDao;
import unnamed.LocalDao;
import unnamed.PhotoDao;
import unnamed.PhotoItem;
import unnamed.PhotoUnderUploadingEntity;
import unnamed.PlateEntity;
import unnamed.PlateHistory;
import unnamed.UploadState;

@RunWith(RobolectricTestRunner.class)
public class MainDatabaseTest {
    private MainDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // An in-memory database starts empty for each test, and allowMainThreadQueries lets the
        // tests call DAOs directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, MainDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void uploadQueueKeepsOrderUpdatesAndRemoves() {
        LocalDao queue = db.getLocalDao();
        // The upload result attached to the second entry on update; its photo id 7 is what
        // removeByPhotoId matches later.
        Photo photo = new Photo(7L, "d", "i", "t", 10, 20, Collections.singletonList(new NumberPlate(1, "а", "123", "вс", "77")),
                1, null, null, null, null, "p", 5L);
        // Three queued entries keyed by content URI, with no photo id yet.
        queue.insert(new PhotoUnderUploadingEntity("content://1", null, "first", UploadState.IN_QUEUE, null));
        queue.insert(new PhotoUnderUploadingEntity("content://2", null, "second", UploadState.IN_QUEUE, null));
        queue.insert(new PhotoUnderUploadingEntity("content://3", null, "third", UploadState.IN_QUEUE, null));
        // update replaces the entry with the same URI, giving it photo id 7, the success state and
        // the result.
        queue.update(Arrays.asList(new PhotoUnderUploadingEntity("content://2", 7L, "second", UploadState.UPLOAD_SUCCESS, photo)));

        // getAll keeps insertion order, and the update does not move the second entry.
        assertEquals(Arrays.asList("content://1", "content://2", "content://3"),
                Arrays.asList(queue.getAll().get(0).uri, queue.getAll().get(1).uri, queue.getAll().get(2).uri));
        // The stored entry equals one built from the same fields, result included.
        assertEquals(new PhotoUnderUploadingEntity("content://2", 7L, "second", UploadState.UPLOAD_SUCCESS, photo), queue.get("content://2"));

        // One entry is removed by URI and one by photo id, which leaves only the third.
        queue.remove("content://1");
        queue.removeByPhotoId(7L);
        assertEquals(1, queue.getAll().size());
        assertEquals("content://3", queue.getAll().get(0).uri);
        // The count query agrees with getAll after both removals.
        assertEquals(1L, queue.getUploadingFilesAndRecordsCount());
        assertNull(queue.get("content://1"));
    }

    @Test
    public void favouritesAndHistoryCarTheirPlateInfo() {
        FavoriteDao favorites = db.getFavoriteDao();
        HistoryDao history = db.getHistoryDao();
        // The duplicate favourite adds no row: two distinct plates give two favourites.
        favorites.addFavorite("а123вс77");
        favorites.addFavorite("а123вс77");
        favorites.addFavorite("о001оо99");
        history.addHistoryTime("а123вс77");
        history.addHistoryTime("х777хх177");
        // Info put for a plate in history is also seen on its favourite row, with the year left
        // null.
        history.putHistoryInfo("а123вс77", "Лада", null);

        assertEquals(2, favorites.getFavorites().size());
        Favorite favorite = favorites.getFavorite("а123вс77");
        assertEquals("Лада", favorite.info.brand);
        assertNull(favorite.info.year);
        assertNull(favorite.preview);
        // Removing one favourite leaves the other as the first.
        favorites.removeFavorite("а123вс77");
        assertNull(favorites.getFavorite("а123вс77"));
        assertEquals("о001оо99", favorites.getFavorites().get(0).plateNumber);

        // Two plates were added to history; one is then removed by plate.
        assertEquals(2, history.getHistoryTimeRecordsCount());
        history.removeHistoryTime("х777хх177");
        List<PlateHistory> plates = history.getHistory();
        assertEquals(1, plates.size());
        assertEquals("а123вс77", plates.get(0).plateData);
        assertEquals("Лада", plates.get(0).info.brand);
        // After its favourite was removed, the remaining history row has no favourite.
        assertNull(plates.get(0).favorite);
    }

    @Test
    public void profileCacheKeepsPlatesNewestFirst() {
        CacheDao cache = db.getCacheDao();
        NumberPlate plate = new NumberPlate(3, "а", "123", "вс", "77");
        // Two cached photos with values 100 and 200 in the same field; the first has one plate,
        // the second none.
        cache.insertAll(Arrays.asList(new PhotoItem(1L, "i1", "t1", "p1", 10, 20, 100L, Collections.singletonList(plate), null),
                new PhotoItem(2L, "i2", "t2", "p2", 30, 40, 200L, Collections.emptyList(), "d")));

        List<PhotoItem> photos = cache.getAll();
        // getAll puts the photo with 200 before the one with 100, giving ids 2 then 1.
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(photos.get(0).id, photos.get(1).id));
        // The plate list is stored with the photo and read back equal.
        assertEquals(Collections.singletonList(plate), photos.get(1).numberPlates);
        // delete returns the number of rows removed, here 1.
        assertEquals(1, cache.delete(2L));
        assertEquals(1, cache.getProfilePhotoCacheRecordsCount());
    }

    @Test
    public void newPlatesOfAPhotoGetFallingNegativeIds() {
        PhotoDao reports = db.getPhotoDao();
        // insertWithNewId gives each new plate of a photo the next negative id: -1 for the first
        // and -2 for the second.
        assertEquals(-1, reports.insertWithNewId(new PlateEntity(42L, null, "а123вс77", 1000L, -1)).numberPlateId);
        // This report also carries an old plate, which getPhotoIdsByOldNumberPlate finds by photo
        // 42.
        PlateEntity second = reports.insertWithNewId(new PlateEntity(42L, "о001оо99", "о002оо99", 2000L, -1));
        assertEquals(-2, second.numberPlateId);
        // A plain insert keeps its given id 5.
        reports.insert(new PlateEntity(43L, null, "а123вс77", 3000L, 5));

        // Both photos list the plate, and they come back in photo-id order here.
        assertEquals(Arrays.asList(42L, 43L), reports.getPhotoIdsByNumberPlate("а123вс77"));
        assertEquals(Collections.singletonList(42L), reports.getPhotoIdsByOldNumberPlate("о001оо99"));
        reports.delete(second);
        // After the direct delete of the 2000 report, deleteOlderThan(3000) removes the 1000
        // report of photo 42 but keeps the one at exactly 3000, so the bound is exclusive.
        reports.deleteOlderThan(3000L);
        assertEquals(0, reports.getReports(42L).size());
        assertEquals(1, reports.getReports(43L).size());
    }
}
