package ru.mibevia.numbers.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.db.profile.NumberPlate;
import ru.mibevia.numbers.db.upload.Photo;
import unnamed.FavoriteDao;
import unnamed.HistoryDao;
import unnamed.LocalDao;
import unnamed.PhotoUnderUploadingEntity;
import unnamed.UploadState;

@RunWith(RobolectricTestRunner.class)
public class MainDatabaseTest {
    private MainDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, MainDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void uploadQueueKeepsOrderUpdatesAndRemoves() {
        LocalDao queue = db.getLocalDao();
        Photo photo = new Photo(7L, "d", "i", "t", 10, 20, Collections.singletonList(new NumberPlate(1, "а", "123", "вс", "77")),
                1, null, null, null, null, "p", 5L);
        queue.insert(new PhotoUnderUploadingEntity("content://1", null, "first", UploadState.IN_QUEUE, null));
        queue.insert(new PhotoUnderUploadingEntity("content://2", null, "second", UploadState.IN_QUEUE, null));
        queue.insert(new PhotoUnderUploadingEntity("content://3", null, "third", UploadState.IN_QUEUE, null));
        queue.update(Arrays.asList(new PhotoUnderUploadingEntity("content://2", 7L, "second", UploadState.UPLOAD_SUCCESS, photo)));

        assertEquals(Arrays.asList("content://1", "content://2", "content://3"),
                Arrays.asList(queue.getAll().get(0).uri, queue.getAll().get(1).uri, queue.getAll().get(2).uri));
        assertEquals(new PhotoUnderUploadingEntity("content://2", 7L, "second", UploadState.UPLOAD_SUCCESS, photo), queue.get("content://2"));

        queue.remove("content://1");
        queue.removeByPhotoId(7L);
        assertEquals(1, queue.getAll().size());
        assertEquals("content://3", queue.getAll().get(0).uri);
        assertEquals(1L, queue.getUploadingFilesAndRecordsCount());
        assertNull(queue.get("content://1"));
    }

    @Test
    public void favouritesAndHistoryAreAddedAndRemovedByPlate() {
        FavoriteDao favorites = db.getFavoriteDao();
        favorites.addFavorite("а123вс77");
        favorites.addFavorite("а123вс77");
        favorites.addFavorite("о001оо99");
        assertEquals(2, favorites.getFavorites().size());
        assertEquals("а123вс77", favorites.getFavorite("а123вс77"));
        favorites.removeFavorite("а123вс77");
        assertNull(favorites.getFavorite("а123вс77"));
        assertEquals(Collections.singletonList("о001оо99"), favorites.getFavorites());

        HistoryDao history = db.getHistoryDao();
        history.addHistoryTime("а123вс77");
        history.addHistoryTime("о001оо99");
        history.putHistoryInfo("а123вс77", null, 2015);
        assertEquals(2L, history.getHistoryTimeRecordsCount());
        history.removeHistoryTime("а123вс77");
        assertEquals(Collections.singletonList("о001оо99"), history.getHistory());
    }
}
