/*
 * Stores the user's own profile photos in the profile_photo_cache table and reads them back,
 * through Room's RoomDatabase. The operations are an insert that replaces any conflicting row, a
 * query returning every row newest first, a delete by id and a row count. One Gson instance and
 * one captured list type turn each photo's number plates into JSON when it is written (the insert
 * adapter's bind) and back when it is read (getAll). Every method first asserts it is not inside a
 * suspending transaction, and both writes run in a transaction of their own.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.db.profile.NumberPlate;

/**
 * DAO of profile_photo_cache, the user's own photos kept for the profile. number_plates holds the
 * photo's plates as JSON.
 */
public final class CacheDao {
    public final RoomDatabase database;
    public final Gson gson;
    /**
     * The TypeToken subclass keeps List<NumberPlate> at runtime despite erasure; with a raw List,
     * Gson would read the plates back as generic maps.
     */
    public final Type numberPlatesType;
    public final EntityInsertionAdapter<PhotoItem> insertAdapter;

    public CacheDao(RoomDatabase database) {
        this.database = database;
        this.gson = new Gson();
        this.numberPlatesType = new TypeToken<List<NumberPlate>>() {}.getType();
        // The adapter builds its insert SQL from createQuery and binds each entity's fields to
        // placeholders 1 to 9, in that column order.
        this.insertAdapter = new EntityInsertionAdapter<PhotoItem>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `profile_photo_cache` (`id`,`image_url`,`thumbnail_url`,`page_url`,`original_width`,`original_height`,`created_at`,`number_plates`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PhotoItem entity) {
                stmt.bindLong(1, entity.id);
                stmt.bindString(2, entity.imageUrl);
                stmt.bindString(3, entity.thumbnailUrl);
                stmt.bindString(4, entity.pageUrl);
                stmt.bindLong(5, entity.originalWidth);
                stmt.bindLong(6, entity.originalHeight);
                stmt.bindLong(7, entity.createdAt);
                stmt.bindString(8, gson.toJson(entity.numberPlates, numberPlatesType));
                // description is the only field bound with a null check, and a null value is
                // stored as SQL NULL.
                if (entity.description == null) stmt.bindNull(9);
                else stmt.bindString(9, entity.description);
            }
        };
    }

    /** One transaction for the whole list; null entries are skipped. */
    public void insertAll(List<PhotoItem> photos) {
        // Room rejects blocking calls made inside a suspending transaction, so the assertion fails
        // fast instead.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All photos go in one transaction: if any insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every row back.
            insertAdapter.insert(photos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Newest entries come first because of the descending created_at order. */
    public List<PhotoItem> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_photo_cache ORDER BY created_at DESC", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            final int pageUrlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_url");
            final int widthIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "original_width");
            final int heightIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "original_height");
            final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int numberPlatesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "number_plates");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final List<PhotoItem> _result = new ArrayList<PhotoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The same captured type turns each row's JSON text back into a List of
                // NumberPlate.
                final List<NumberPlate> plates = gson.fromJson(_cursor.getString(numberPlatesIndex), numberPlatesType);
                _result.add(new PhotoItem(_cursor.getLong(idIndex), _cursor.getString(imageUrlIndex), _cursor.getString(thumbnailUrlIndex),
                        _cursor.getString(pageUrlIndex), _cursor.getInt(widthIndex), _cursor.getInt(heightIndex), _cursor.getLong(createdAtIndex),
                        plates, _cursor.isNull(descriptionIndex) ? null : _cursor.getString(descriptionIndex)));
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /** Returns the number of rows deleted, 0 or 1. */
    public int delete(long id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM profile_photo_cache WHERE id = ?");
        _stmt.bindLong(1, id);
        // setTransactionSuccessful is reached only after the delete has run; an exception skips
        // it, and endTransaction then rolls back.
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // An IOException from close is ignored, so it cannot replace the result or an
            // exception already being thrown.
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    public int getProfilePhotoCacheRecordsCount() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("SELECT count(*) FROM profile_photo_cache");
        try {
            // count(*) returns one long, and the int cast wraps any count above 2147483647.
            return (int) _stmt.simpleQueryForLong();
        } finally {
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }
}
