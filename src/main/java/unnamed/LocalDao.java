/*
 * Keeps the photo upload queue in the photo_under_uploading table and a separate uploads count in
 * records_count. Each entity is written through bindEntity: the photo is stored as Gson JSON and
 * the status as its enum name. readEntity turns a row back into an entity for getAll and get.
 * Every write runs inside a database transaction that commits only when the statement finishes
 * without throwing. getUploadingFilesAndRecordsCount adds both tables together.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.db.upload.Photo;

/**
 * DAO of the upload queue, photo_under_uploading, and of records_count, the uploads counted on top
 * of it. The photo column holds the photo as JSON, the status column the UploadState name.
 */
public final class LocalDao {
    public final RoomDatabase database;
    /**
     * One converter both writes the photo column in bindEntity and parses it in readEntity, so
     * stored JSON and read JSON match.
     */
    public final Gson gson;
    public final EntityInsertionAdapter<PhotoUnderUploadingEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<PhotoUnderUploadingEntity> updateAdapter;

    public LocalDao(RoomDatabase database) {
        this.database = database;
        this.gson = new Gson();
        // With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of
        // making the insert fail.
        this.insertAdapter = new EntityInsertionAdapter<PhotoUnderUploadingEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `photo_under_uploading` (`uri`,`photo_id`,`description`,`status`,`photo`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PhotoUnderUploadingEntity entity) {
                bindEntity(stmt, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PhotoUnderUploadingEntity>(database) {
            @Override
            protected String createQuery() {
                // Rows are matched by their current uri, which fills the last placeholder.
                return "UPDATE OR ABORT `photo_under_uploading` SET `uri` = ?,`photo_id` = ?,`description` = ?,`status` = ?,`photo` = ? WHERE `uri` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PhotoUnderUploadingEntity entity) {
                bindEntity(stmt, entity);
                // Placeholder 6 is the WHERE uri. Because bindEntity also sets the uri column to
                // the same value, an update never changes a row's uri; an entity whose uri has no
                // row updates nothing.
                stmt.bindString(6, entity.uri);
            }
        };
    }

    /**
     * Placeholders 1 to 5 follow the column order of both the insert and the update query. A null
     * photoId or photo is stored as SQL NULL, which readEntity reads back as null.
     */
    void bindEntity(SupportSQLiteStatement stmt, PhotoUnderUploadingEntity entity) {
        stmt.bindString(1, entity.uri);
        if (entity.photoId == null) stmt.bindNull(2);
        else stmt.bindLong(2, entity.photoId);
        stmt.bindString(3, entity.description);
        stmt.bindString(4, entity.status.name());
        if (entity.photo == null) stmt.bindNull(5);
        else stmt.bindString(5, gson.toJson(entity.photo));
    }

    public void insert(PhotoUnderUploadingEntity entity) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            // If the insert throws, this line is skipped, so endTransaction in the finally block
            // rolls the transaction back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Null entries are skipped, and an empty list runs nothing. */
    public void update(List<PhotoUnderUploadingEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Every row is read, and an empty table yields an empty list. */
    public List<PhotoUnderUploadingEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM photo_under_uploading", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The list is sized from the cursor's row count, so it does not grow while rows are
            // added.
            final List<PhotoUnderUploadingEntity> _result = new ArrayList<PhotoUnderUploadingEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** Returns null when no row has this uri. */
    public PhotoUnderUploadingEntity get(String uri) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM photo_under_uploading WHERE uri = ?", 1);
        _statement.bindString(1, uri);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Only the first matching row is read, even if several rows share the uri.
            return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A value of status that matches no UploadState constant makes valueOf throw
     * IllegalArgumentException. A NULL photo column leaves photo null.
     */
    private PhotoUnderUploadingEntity readEntity(Cursor _cursor) {
        // Column indexes are looked up by name each time, so a missing column throws instead of
        // returning misplaced values.
        final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
        final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
        final Long _tmpPhotoId = _cursor.isNull(_cursorIndexOfPhotoId) ? null : _cursor.getLong(_cursorIndexOfPhotoId);
        final String _tmpPhoto = _cursor.isNull(_cursorIndexOfPhoto) ? null : _cursor.getString(_cursorIndexOfPhoto);
        final Photo photo = _tmpPhoto == null ? null : gson.fromJson(_tmpPhoto, Photo.class);
        return new PhotoUnderUploadingEntity(_cursor.getString(_cursorIndexOfUri), _tmpPhotoId,
                _cursor.getString(_cursorIndexOfDescription), UploadState.valueOf(_cursor.getString(_cursorIndexOfStatus)), photo);
    }

    public void remove(String uri) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM photo_under_uploading WHERE uri = ?");
        _stmt.bindString(1, uri);
        executeUpdateDelete(_stmt);
    }

    /**
     * A row with a NULL photo_id never matches, because NULL = ? is never true in SQL.
     */
    public void removeByPhotoId(long photoId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM photo_under_uploading WHERE photo_id = ?");
        _stmt.bindLong(1, photoId);
        executeUpdateDelete(_stmt);
    }

    /** Photos still in the queue plus the uploads counted in records_count. */
    public int getUploadingFilesAndRecordsCount() {
        database.assertNotSuspendingTransaction();
        // count(*) always gives one row, so the sum includes the queue size even when
        // records_count is empty. For example, 2 queued photos plus a records_count row of 5 gives
        // 7.
        final SupportSQLiteStatement _stmt = database.compileStatement("SELECT sum(cnt) FROM (\tSELECT count(*) as cnt FROM photo_under_uploading \tUNION ALL \tSELECT count as cnt FROM records_count)");
        try {
            return (int) _stmt.simpleQueryForLong();
        } finally {
            closeStatement(_stmt);
        }
    }

    /** The user's photos that the server counts (record_count of the profile's photo list). */
    public void setRecordsCount(int count, int id) {
        database.assertNotSuspendingTransaction();
        // id binds to placeholder 1 and count to placeholder 2, matching the column list. A
        // conflicting row is replaced with the new count.
        final SupportSQLiteStatement _stmt = database.compileStatement("INSERT OR REPLACE INTO records_count (id, count) VALUES (?, ?)");
        _stmt.bindLong(1, id);
        _stmt.bindLong(2, count);
        database.beginTransaction();
        try {
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is closed only after the transaction ends, on success and on failure
            // alike.
            closeStatement(_stmt);
        }
    }

    public void decrementRecordsCount() {
        database.assertNotSuspendingTransaction();
        // Every row of records_count is decremented, and there is no lower bound, so a count of 0
        // becomes -1.
        executeUpdateDelete(database.compileStatement("UPDATE records_count SET count = count - 1"));
    }

    /**
     * remove, removeByPhotoId and decrementRecordsCount all run through this. The statement
     * commits only if executeUpdateDelete returns, and it is closed in every case.
     */
    private void executeUpdateDelete(SupportSQLiteStatement _stmt) {
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    private static void closeStatement(SupportSQLiteStatement _stmt) {
        try {
            // close is declared to throw IOException; that exception is dropped so it cannot
            // replace the caller's result or its original exception.
            _stmt.close();
        } catch (IOException ignored) {
        }
    }
}
